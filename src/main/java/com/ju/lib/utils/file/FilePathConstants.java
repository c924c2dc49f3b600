/*
 * Builds directory paths of up to three levels and creates any missing folders. The first level is
 * a root: the external storage root with two fixed subfolders, the app files directory, or the
 * download cache. The second level is a category folder and the third an optional subfolder.
 * Public getters and getDirectory choose a combination. getPath joins the names with
 * File.separator, and checkPath creates the directories and returns the absolute path. The root
 * names are held in enum constants whose names getFirstLevelDirectory rewrites on each call, and
 * the methods that touch them are static synchronized on the class lock. constructFileFullPath and
 * parseUri add a file name to such a directory.
 */
package com.ju.lib.utils.file;

import android.content.Context;
import android.os.Environment;

import com.ju.lib.utils.log.LogUtil;

import java.io.File;

/**
 * 文件路径创建. 在应用程序开发时, 只需要调用此类对外方法即可.
 */
public class FilePathConstants {

    /**
     * Each constant picks a directory in getDirectory, except OTHER, which gives an empty string
     * there.
     */
    public enum Type {
        HEADIMAGE,
        OTHER_IMAGE,
        HEADIMAGE_SD,
        LOG,
        DOWNLOAD,
        ECG,
        OTHER
    }

    /**
     * Constructor arguments run once, when the enum is first loaded, so CACHE keeps the storage
     * state of that moment. SDCARD_TESTSO and CURRENT_APPLICATION start with no name and are filled
     * in on each use, from the storage state and from a Context.
     */
    private static enum FirstLevelDirectoryType {
        SDCARD_TESTSO(null, 1),
        CURRENT_APPLICATION(null, 2),
        CACHE(getDownloadCachePath(), 3);

        private String nameId;
        private int index;

        FirstLevelDirectoryType(String nameId, int index) {
            this.nameId = nameId;
            this.index = index;
        }

        public void setNameId(String nameId) {
            this.nameId = nameId;
        }

        public String getNameId() {
            return nameId;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * nameId is the folder name appended after the root, for example "photos" or "log".
     */
    private static enum SecondLevelDirectoryType {
        PHOTO("photos", 1),
        DOWNLOAD("download", 2),
        LOG("log", 3),
        DATA("data", 4);
        private String nameId;
        private int index;

        SecondLevelDirectoryType(String nameId, int index) {
            this.nameId = nameId;
            this.index = index;
        }

        public String getNameId() {
            return nameId;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * nameId is the optional innermost folder name, appended after the second level.
     */
    private static enum ThirdLevelDirectoryType {
        HEADIMAGE("headimage", 1),
        ECG("ecg", 2),
        OTHER("other", 3);
        private String nameId;
        private int index;

        ThirdLevelDirectoryType(String nameId, int index) {
            this.nameId = nameId;
            this.index = index;
        }

        public String getNameId() {
            return nameId;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 获得SD卡根路径
     */
    public static synchronized String getSDPath() {
        File sdDir = null;
        // Only the MEDIA_MOUNTED state counts. A card mounted read-only, or any other state, makes
        // this return null.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        return (null == sdDir ? null : sdDir.getAbsolutePath());
    }

    /**
     * 获取当前应用程序在设备上的files路径
     */
    public static synchronized String getCurrentApplicationPath(Context context) {
        return (null == context ? null : context.getFilesDir().getAbsolutePath());
    }

    /**
     * 获取当前应用程序的shared_prefs路径
     * 如(/data/data/<包名>/shared_prefs)
     */
    public static synchronized String getCurrentApplicationSharePreferencePath(Context context) {
        // The path is built from the package name as text. Nothing here checks that it exists or
        // creates it.
        return (null == context ? null : "/data/data/" + context.getPackageName() + "/shared_prefs");
    }

    /**
     * 返回Environment.getDownloadCacheDirectory()的值, 不存在或不可写时为null.
     */
    public static synchronized String getDownloadCachePath() {
        File sdDir = Environment.getDownloadCacheDirectory();
        if (sdDir == null) {
            return null;
        }
        // A download cache directory that is not writable gives null. The CACHE constant keeps
        // whatever this returned when the enum was first loaded.
        if (!sdDir.canWrite()) {
            return null;
        }
        return sdDir.toString();
    }


    /**
     * 获得头像存放路径
     */
    public static String getHeadPhotosPath(Context context) {
        // Gives "<files>/photos/headimage", created if missing, or null when the context is null.
        return getPath(FirstLevelDirectoryType.CURRENT_APPLICATION, SecondLevelDirectoryType.PHOTO,
                ThirdLevelDirectoryType.HEADIMAGE, context);
    }

    /**
     * 获取头像以外的图片路径
     */
    public static String getOtherPhotosPath(Context context) {
        return getPath(FirstLevelDirectoryType.CURRENT_APPLICATION, SecondLevelDirectoryType.PHOTO,
                ThirdLevelDirectoryType.OTHER, context);
    }

    /**
     * @return sdcard/benefm/testso/photos
     */
    public static String getSdCardPhotosPath() {
        // A null context is fine here, because the storage root does not use one. With no mounted
        // card the result is null.
        return getPath(FirstLevelDirectoryType.SDCARD_TESTSO, SecondLevelDirectoryType.PHOTO, null, null);
    }

    /**
     * @return sdcard/benefm/testso/download
     */
    public static String getSoftwareDownloadPath() {
        return getPath(FirstLevelDirectoryType.SDCARD_TESTSO, SecondLevelDirectoryType.DOWNLOAD, null, null);
    }

    /**
     * @return sdcard/benefm/testso/log
     */
    public static String getLogPath() {
        return getPath(FirstLevelDirectoryType.SDCARD_TESTSO, SecondLevelDirectoryType.LOG, null, null);
    }

    public static String getDirectory(Context ctx, Type type) {
        // A null context gives null for every type, including the storage-card types that would
        // not need one.
        if (null == ctx) return null;
        String path = "";
        switch (type) {
            case HEADIMAGE:
                path = getPath(FirstLevelDirectoryType.CURRENT_APPLICATION, SecondLevelDirectoryType.PHOTO,
                                ThirdLevelDirectoryType.HEADIMAGE, ctx);
                break;
            case OTHER_IMAGE:
                path = getPath(FirstLevelDirectoryType.CURRENT_APPLICATION, SecondLevelDirectoryType.PHOTO,
                        ThirdLevelDirectoryType.OTHER, ctx);
                break;
            case HEADIMAGE_SD:
                path = getPath(FirstLevelDirectoryType.SDCARD_TESTSO, SecondLevelDirectoryType.PHOTO,
                        null, ctx);
                break;
            case LOG:
                path = getPath(FirstLevelDirectoryType.SDCARD_TESTSO, SecondLevelDirectoryType.LOG,
                        null, ctx);
                break;
            case DOWNLOAD:
                path = getPath(FirstLevelDirectoryType.SDCARD_TESTSO, SecondLevelDirectoryType.DOWNLOAD,
                        null, ctx);
                break;
            case ECG:
                // ECG is the only type that uses a third level on the storage card: "<card
                // root>/data/ecg".
                path = getPath(FirstLevelDirectoryType.SDCARD_TESTSO, SecondLevelDirectoryType.DATA,
                        ThirdLevelDirectoryType.ECG, ctx);
                break;
            default:
                break;
        }
        return path;
    }

    /**
     * 构造保存文件的全路径
     * @param filename 文件名
     * @param type     文件类型
     */
    public static String constructFileFullPath(Context context, String filename, Type type) {
        String dir = getDirectory(context, type);
        // For example, LOG with "a.txt" gives "<card root>/log/a.txt". For OTHER the directory is
        // "", so the result is "/a.txt".
        return dir + File.separator + filename;
    }

    public static FilePathModel parseUri(Context context, String uriStr, Type type) {
        if (null == uriStr) return null;
        String path = null, fileName = null;
        // If the input contains a slash, it is used unchanged as the path, and only the file name
        // is taken from it. A bare name is placed under the directory for the given type.
        int lastIndex = uriStr.lastIndexOf('/');
        if (lastIndex >= 0) {
            path = uriStr;
            try {
                fileName = uriStr.substring(lastIndex + 1);
                // A single trailing "0" is cut from the name, so "img.png0" becomes "img.png" and
                // "a00" becomes "a0".
                if (fileName.endsWith("0")) {
                    fileName = fileName.substring(0, fileName.length() - 1);
                }
            } catch (Exception e) {
                LogUtil.e("FilePathConstants.parseUri", uriStr, e.getMessage());
                return null;
            }
        } else {
            fileName = uriStr;
            path = constructFileFullPath(context, uriStr, type);
        }
        return new FilePathModel(path, fileName, type);
    }

    /**
     * 此字符串是否为网络URL
     */
    public static boolean isWebUrl(String url) {
        // The test is only a prefix check, so both "http" and "https" addresses match, as does any
        // other string starting with those letters.
        return (url != null && url.startsWith("http"));
    }

    /**
     * 获得第一层路径名称
     */
    private static synchronized String getFirstLevelDirectory(Context ctx, FirstLevelDirectoryType levelPath) {
        // The app files path is written into the shared enum constant on each call. With a null
        // context this returns null and leaves the last stored name in place.
        if (levelPath == FirstLevelDirectoryType.CURRENT_APPLICATION) {
            String str = FilePathConstants.getCurrentApplicationPath(ctx);
            if (null == str)
                return null;
            FirstLevelDirectoryType.CURRENT_APPLICATION.setNameId(str);
        }
        // The SD-card path is fetched on every call too; with no mounted card it returns null.
        if (levelPath == FirstLevelDirectoryType.SDCARD_TESTSO) {
            String sd = getSDPath();
            if (null == sd)
                return null;
            // The root becomes "<storage root>/benefm/testso". CACHE skips both branches and
            // returns the value it captured when the enum was loaded.
            FirstLevelDirectoryType.SDCARD_TESTSO.setNameId(sd + File.separator + "benefm" + File.separator + "testso");
        }
        return levelPath.getNameId();
    }

    /**
     * 根据传入的三个层级创建路径
     */
    private static synchronized String getPath(FirstLevelDirectoryType firstLevelType,
                                               SecondLevelDirectoryType secondLevelType, ThirdLevelDirectoryType thirdLevelType, Context context) {
        StringBuffer buffer = new StringBuffer();
        String str = getFirstLevelDirectory(context, firstLevelType);
        // A missing root stops the build before anything is created on disk.
        if (null == str) {
            LogUtil.e("FilePathConstants()", "getPath() str is null");
            return str;
        }
        LogUtil.d("FilePathConstants()", "getPath() firstlevelpath : ", str);
        buffer.append(str);
        // A null second level returns the bare root without checkPath, so the root is not created
        // on this branch.
        if (null == secondLevelType)
            return buffer.toString();
        LogUtil.d("FilePathConstants()", "getPath() secondlevelpath : ",
                secondLevelType.getNameId());
        buffer.append(File.separator);
        buffer.append(secondLevelType.getNameId());

        // CURRENT_APPLICATION, PHOTO and HEADIMAGE give "<files>/photos/headimage".
        if (null == thirdLevelType)
            return checkPath(buffer.toString());
        LogUtil.d("FilePathConstants()", "getPath() thirdlevelpath : ",
                thirdLevelType.getNameId());
        buffer.append(File.separator);
        buffer.append(thirdLevelType.getNameId());
        return checkPath(buffer.toString());
    }

    // 检测此目录是否存在, 没有的话就创建
    private static synchronized String checkPath(String str) {
        if (null == str)
            return null;
        File path = new File(str);
        // If mkdirs fails, this only logs it. The absolute path is still returned, so callers
        // cannot tell from the result whether the directory exists.
        if (!path.exists()) {
            if (!path.mkdirs()) {
                LogUtil.e("FilePathConstants", "checkPath() path.mkdirs() fail");
            }
        }
        String ret = path.getAbsolutePath();
        LogUtil.d("FilePathConstants", "checkPath() str : ", str, "   ret : ", ret);
        return ret;
    }

}
