/*
 * Reads text from an app's bundled assets, lists asset folder entries, parses an asset as JSON,
 * and copies an asset to a file path. The Context overloads hand off to the AssetManager
 * overloads, turning a thrown JuPlatException into a printed stack trace and a null result.
 * readObject reads the asset text through getFromAssets and passes it to JsonUtil.parse. The text
 * and JSON readers are static synchronized, so they share the class lock; the listing and copying
 * methods do not take it.
 */
package com.ju.lib.utils.file;

import android.content.Context;
import android.content.res.AssetManager;

import com.ju.lib.utils.base.JuPlatException;
import com.ju.lib.utils.jsonxml.JsonUtil;
import com.ju.lib.utils.log.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Assets {

    private static final String TAG = "Assets";

    public static synchronized String getFromAssets(Context context, String fileName) {
        // Returns null for a null context, and also for a null fileName, because the AssetManager
        // overload throws in that case and the exception is caught below.
        if (null == context) return null;
        try {
            return getFromAssets(context.getAssets(), fileName);
        } catch (JuPlatException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized String getFromAssets(AssetManager assets, String fileName)
            throws JuPlatException {
        // Only null arguments throw; an asset that is missing or unreadable is caught below and
        // gives null instead.
        if (null == assets || null == fileName)
            throw new JuPlatException(0, "param is invalid");
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            inputReader = new InputStreamReader(assets.open(fileName), "UTF-8");
            bufReader = new BufferedReader(inputReader);
            // readLine strips line terminators and the loop appends nothing between lines, so an
            // asset holding "a\nb" comes back as "ab".
            String line = "";
            StringBuffer result = new StringBuffer();
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after the return value has been built, so the readers are
            // closed on both the success and the failure path.
            try {
                if (null != bufReader) {
                    bufReader.close();
                }
                if (null != inputReader) {
                    inputReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static synchronized <T> T readObject(Context context, String fileName,
                                                Class<T> classOfT) throws JuPlatException {
        // Unlike getFromAssets, null arguments here are rethrown to the caller, while a missing or
        // unreadable asset still gives null without parsing.
        if (null == context || null == fileName || null == classOfT)
            throw new JuPlatException(0,
                    "readObject() param is null");
        // This calls the synchronized Context overload while already holding the same class lock,
        // which Java allows because the lock is reentrant.
        String str = getFromAssets(context, fileName);
        if (null == str)
            return null;
        return JsonUtil.parse(str, classOfT);
    }

    public static List<String> getAssetsMatchingItems(Context context,
                                                      String fileAssetsPath, String matchingWord) {
        // A null context returns null; a null path also returns null, since the thrown
        // JuPlatException is caught here.
        if (null == context)
            return null;
        try {
            return getAssetsMatchingItems(context.getAssets(), fileAssetsPath,
                    matchingWord);
        } catch (JuPlatException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取assets文件夹下的文件名，可根据需要按文件名关键字进行过滤，目前只能获取1级文件夹下的文件名列表。
    public static List<String> getAssetsMatchingItems(AssetManager assets,
                                                      String fileAssetsPath, String matchingWord) throws JuPlatException {
        LogUtil.d(TAG, "getAssetsMatchingItems(), path : ", fileAssetsPath,
                ", matchingWord : ", matchingWord);
        // The matchingWord may be null; only the AssetManager and the path are required.
        if (null == assets || null == fileAssetsPath)
            throw new JuPlatException(0,
                    "param is invalid");
        List<String> retLis = null;
        try {
            String[] ret = assets.list(fileAssetsPath);
            // A path with no entries gives null rather than an empty list.
            if (null == ret || ret.length == 0) {
                LogUtil.d(TAG, "getAssetsMatchingItems(), ret is null");
                return null;
            }
            if (null == matchingWord || "".equals(matchingWord)) {
                LogUtil.d(TAG, "getAssetsMatchingItems(), length : ", ret.length);
                // With no filter, the raw array is wrapped by Arrays.asList, so the returned list
                // is fixed-size.
                return Arrays.asList(ret);
            }
            // The match is a case-sensitive substring test, so "json" keeps "a.json" and
            // "json_b.txt". When nothing matches, the result is an empty list, not null. An
            // IOException from list leaves retLis null.
            retLis = new ArrayList<String>();
            for (int i = 0; i < ret.length; i++) {
                if (ret[i].contains(matchingWord))
                    retLis.add(ret[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return retLis;
    }


    /**
     * @param dataDirAbsolutePath /data/data/com.ju.benefm.t/files/tothan/tothan.json
     */
    public static void copyFileToDataDir(Context context, String assetFileName,
                                         String dataDirAbsolutePath) {
        // Every exception, including one from a null context or a missing asset, is printed and
        // swallowed, so the caller gets no signal that the copy failed.
        InputStream in = null;
        FileOutputStream out = null;

        try {
            // The asset is opened first, so one that fails to open leaves the target untouched.
            in = context.getAssets().open(assetFileName);
            File file = new File(dataDirAbsolutePath);
            // if the file and dir does not exist, create it.
            if (!file.exists()) {
                // The parent directories are created so that createNewFile and the output stream
                // can open the target.
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
            } else {
                // if the file exists, delete it
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            int length = -1;
            // Only the bytes actually read are written each round, so a 2500-byte asset is copied
            // as 1024, 1024 and then 452 bytes.
            byte[] buf = new byte[1024];
            while ((length = in.read(buf)) != -1) {
                out.write(buf, 0, length);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
