/*
 * Wraps java.io file operations behind static helpers: existence checks, zipping, copying,
 * deleting, text and JSON persistence, and directory traversal. Argument problems surface as
 * JuPlatException carrying an ErrorCode value and its message from sExtraErrors, and the
 * File-based helpers run checkFile first. The recursive methods (zipFileOrDirectory,
 * deleteFileOrDirectory, getFolderOccupiedSpace, getFilesOfFolder) walk child lists depth first.
 * All synchronized methods are static, so they share the FileProcess class lock and run one at a
 * time across threads. That lock is reentrant, so their recursion on it does not block.
 */
package com.ju.lib.utils.file;

import android.content.Context;

import com.ju.lib.utils.base.JuPlatException;
import com.ju.lib.utils.jsonxml.JsonUtil;
import com.ju.lib.utils.jsonxml.JsonUtil1;
import com.ju.lib.utils.log.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileProcess {

    private static final String TAG = "FileProcess";
    /**
     * 1024 * 1024 = 1048576 bytes; zipFileOrDirectory allocates one buffer of this size for each
     * file it adds.
     */
    private static final int BUFF_SIZE = 1024 * 1024;
    
    
    /**
     * Numeric codes passed to JuPlatException; each one also has a message in sExtraErrors.
     */
    public static final class ErrorCode {

    	public static final int PARAM_IS_INVALID = 133; // ่พๅฅๅๆฐๆ่ฏฏ
        public static final int FILE_NOT_EXIT = 134;    // ๆไปถๆไปถๅคนไธๅญๅจ
        public static final int NOT_FILE = 135;         // ไธๆฏๆไปถ
        public static final int NOT_DIRECTORY = 136;    // ไธๆฏ็ฎๅฝ
    }
    
    /**
     * Filled once in the static block below and then only read; lookups use the ErrorCode
     * constants as keys.
     */
    private static Map<Integer, String> sExtraErrors = new HashMap<Integer, String>();
    static {
        sExtraErrors.put(ErrorCode.PARAM_IS_INVALID, "param is invalid");
        sExtraErrors.put(ErrorCode.FILE_NOT_EXIT, "file not exit");
        sExtraErrors.put(ErrorCode.NOT_FILE, "it is not file");
        sExtraErrors.put(ErrorCode.NOT_DIRECTORY, "it is not directory");
    }
    
    /**
     * ๆฅ็ๆไปถๆฏๅฆๅญๅจ(ๆไปถๅคน)
     * 
     * @param context
     * @param userId
     * @param type
     * @return true ๅญๅจ false:ไธๅญๅจ
     */
    public static boolean isExists(Context context, String userId, FilePathConstants.Type type) {

        // The directory is looked up from context and type alone.
        String path = FilePathConstants.getDirectory(context, type);
        return isExists(path);
    }

    public static boolean isExists(String path) {

        File file = new File(path);
        return file.exists();
    }

    public static boolean isFile(String path) {

        File file = new File(path);
        // Returns false for a missing path before File.isFile is consulted.
        if (!file.exists()) {
            return false;
        }

        return file.isFile();
    }

    public static boolean isDir(String path) {

        File file = new File(path);
        // A missing path gives false, the same as an existing regular file.
        if (!file.exists()) {
            return false;
        }

        return file.isDirectory();
    }

    /**
     * ๅๆไปถๅคนใๆไปถๅ็ผฉๅ
     * 
     * @param src ๆบ
     * @param dest ็ฎๆ 
     * @return zipๅๆไปถ
     */
    public static File zip(String src, String dest) {

        // A file source becomes one root entry. For a directory source, its children become root
        // entries and the directory name itself is dropped. Example: src /a holding x and d/y
        // gives entries "x" and "d/y".
        LogUtil.d(TAG, "zip() src =", src, ", dest=", dest);
        File destFile = new File(dest);
        File srcFile = new File(src);
        ZipOutputStream out = null;

        try {
            // Opening the stream creates or truncates dest before anything is read from src.
            out = new ZipOutputStream(new FileOutputStream(destFile));
            LogUtil.d(TAG, "zip()  srcFile.isFile() =", srcFile.isFile());
            if (srcFile.isFile()) {
                zipFileOrDirectory(out, srcFile, "");
            } else {
                // listFiles returns null when src is missing or unreadable, so that case yields an
                // empty archive that is still returned.
                File[] file = srcFile.listFiles();
                if (null != file && file.length > 0) {
                    LogUtil.d(TAG, "zip()  file.count =", file.length);
                    for (int i = 0; i < file.length; i++) {
                        LogUtil.d(TAG, "zip()  for() i =", i, ", file=", file[i]);
                        zipFileOrDirectory(out, file[i], "");
                    }
                }
            }
        } catch (IOException e) {
            // An I/O failure, here or in any entry, returns null instead of a partial archive.
            LogUtil.e(TAG, "zip()1", e.getMessage());
            return null;
        } finally {
            // The finally block also runs on the null return above, so the output stream is closed
            // even on failure. A failed close is only logged, and destFile is still returned.
            if (out != null) {
                try {
                    out.close();
                    out = null;
                } catch (IOException e) {
                    LogUtil.e(TAG, "zip()2", e.getMessage());
                }
            }
        }

        return destFile;
    }

    /**
     * curPath is the entry-name prefix built up so far. It is either empty or ends in "/", which
     * keeps nested entry names relative to the archive root.
     */
    private static void zipFileOrDirectory(ZipOutputStream out, File fileOrDirectory,
            String curPath) throws IOException {
        FileInputStream in = null;

        try {
            if (!fileOrDirectory.isDirectory()) {

                byte[] buffer = new byte[BUFF_SIZE];

                in = new FileInputStream(fileOrDirectory);
                // An entry name is the prefix plus the file's own name. For example, with curPath
                // "d/" and file y, the name is "d/y".
                ZipEntry entry = new ZipEntry(curPath + fileOrDirectory.getName());

                // putNextEntry must come before the writes, and closeEntry after them. The bytes
                // between the two calls form this entry's content.
                out.putNextEntry(entry);

                int bytes_read;

                while ((bytes_read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytes_read);
                }

                out.closeEntry();
            } else {
                File[] files = fileOrDirectory.listFiles();

                // A directory with no children, or one that cannot be listed, adds nothing, so
                // empty folders are absent from the archive.
                if (null != files && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        // Appending the directory name and "/" extends the prefix for every child
                        // one level down.
                        zipFileOrDirectory(out, files[i], curPath + fileOrDirectory.getName()
                                + "/");
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "zipFileOrDirectory(1)", e.getMessage());
            // The exception is rethrown after logging, so the whole zip call fails instead of
            // skipping one entry.
            throw e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                    in = null;
                } catch (IOException e) {
                    LogUtil.e(TAG, "zipFileOrDirectory(2)", e.getMessage());
                }
            }
        }
    }

    /**
     * Copies a file; returns false if the source is missing, not a file or not readable, or if
     * the destination exists and reWrite is false.
     * 
     * @param srcFileName
     * @param destFileName
     * @return
     * @throws IOException
     */

    public static boolean copyFile(String srcFileName, String destFileName, boolean reWrite)
            throws IOException {

        LogUtil.i(TAG, "copyFile() start");
        File srcFile = new File(srcFileName);
        File destFile = new File(destFileName);

        // Checks run in order: existence, regular file, readability, then the overwrite rule. The
        // first one that fails returns false.
        if (!srcFile.exists()) {
            LogUtil.i(TAG, "copyFile() source file not exist.");
            return false;
        }

        if (!srcFile.isFile()) {
            LogUtil.i(TAG, "copyFile() source file not a file.");
            return false;
        }

        if (!srcFile.canRead()) {
            LogUtil.i(TAG, "copyFile() source file can't read.");
            return false;
        }

        if (destFile.exists() && !reWrite) {
            LogUtil.i(TAG, "copyFile() dest file exists, no rewrite.");
            return false;
        }

        // A failed delete is only logged. Opening the FileOutputStream below replaces any existing
        // content anyway.
        if (destFile.exists() && reWrite) {
            LogUtil.i(TAG, "copyFile() before copy File, delete first.");
            if (!destFile.delete()) {// ๅฆๆๅฑไบๆไปถๅๅ ้ค
                LogUtil.i(TAG, "copyFile() before copy File, delete fail");
            }
        }

        InputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            inStream = new FileInputStream(srcFile);
            // With reWrite true, this stream creates the file or truncates what the delete step
            // left behind.
            outStream = new FileOutputStream(destFile);

            // Copies in 1 KB chunks. read returns -1 only at end of stream, and a chunk may be
            // shorter than the buffer, so byteRead bounds each write.
            byte[] buf = new byte[1024];
            int byteRead = 0;

            while ((byteRead = inStream.read(buf)) != -1) {
                outStream.write(buf, 0, byteRead);
            }

            outStream.flush();
        } catch (IOException e) {
            // IOException reaches the caller unchanged, after the finally block has closed both
            // streams.
            throw e;
        } catch (Exception e) {
            LogUtil.e(TAG, "copyFile(1)", e.getMessage());
        } finally {
            // The output stream is closed before the input. Each close has its own try, so a
            // failure on one does not skip the other.
            if (null != outStream) {
                try {
                    outStream.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "copyFile(2)", e.getMessage());
                }
            }

            if (null != inStream) {
                try {
                    inStream.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "copyFile(3)", e.getMessage());
                }
            }
        }

        LogUtil.i(TAG, "copyFile() end");
        return true;
    }

    public static boolean deleteFile(String name) {

        File srcFile = new File(name);
        if (!srcFile.exists()) {
            LogUtil.i(TAG, "deleteFile() source file not exist.");
            return false;
        }

        // Only regular files are deleted. A directory gives false; deleteFileOrDirectory handles
        // directories.
        if (!srcFile.isFile()) {
            LogUtil.i(TAG, "deleteFile() source file not a file.");
            return false;
        }
        
        // The result is File.delete's own outcome, so false can also mean the deletion itself
        // failed.
        return srcFile.delete();
    }

    /**
     * <p>
     * ่ฏดๆ๏ผ่ฟๆๅฏน่ฑก(ๅฎ็ฐseriliazbleๆฅๅฃ)ๅ็งไธบjson๏ผ็จๅบๅๅไฟๅญๅฐๆไปถไธญ
     * </p>
     */
    public static synchronized void saveObjectToFile(Serializable obj, String path) throws JuPlatException {

        LogUtil.d(TAG, "saveObjectToFile()  enter");

        FileOutputStream outStream = null;
        // Null checks come before any serialization or I/O, so invalid input leaves the file
        // untouched.
        if (null == path || null == obj) {
            throw new JuPlatException(ErrorCode.PARAM_IS_INVALID, sExtraErrors.get(ErrorCode.PARAM_IS_INVALID));
        }

        long currentTime = System.currentTimeMillis();
        String str = null;

        // A String is written as is. Any other object is turned into text by JsonUtil.serialize.
        if (obj instanceof String) {
            str = (String) obj;
        } else {
            str = JsonUtil.serialize(obj);
        }

        try {
            File file = new File(path);
            // Parent directories are created only when the target is missing. An existing file is
            // overwritten by the stream below.
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }

            outStream = new FileOutputStream(file);
            // getBytes uses the platform default charset. readFromFile decodes with the default
            // charset too, so the two agree on the same device.
            outStream.write(str.getBytes());
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "saveObjectToFile()  exception : ", e.toString());
            // Every failure is wrapped in a JuPlatException with code 0, and its message carries
            // the original exception text.
            throw new JuPlatException(0, "saveObjectToFile " + e.toString());
        } finally {
            if (null != outStream) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        LogUtil.d(TAG, "saveObjectToFile()  duration : ", System.currentTimeMillis() - currentTime);
    }

    /**
     * ไป็ฎๅฝไธญ่ฏปๅ็งไธบjson็ๅญ็ฌฆไธฒ
     * 
     * @param path
     * @return
     */
    public static synchronized String readFromFile(String path) throws JuPlatException {

        LogUtil.d(TAG, "readFromFile()  enter");

        if (null == path) {
            throw new JuPlatException(ErrorCode.PARAM_IS_INVALID, sExtraErrors.get(ErrorCode.PARAM_IS_INVALID));
        }
        
        long currentTime = System.currentTimeMillis();

        FileInputStream in = null;
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        String ret = null;

        // Lines are appended without their terminators, so a file containing "a\nb" comes back as
        // "ab".
        try {
            in = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            ret = content.toString();
        } catch (FileNotFoundException exception) {
            LogUtil.w(TAG, "readFromFile()  FileNotFoundException path : ", path);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The raw stream is closed before the reader that wraps it. Each close is guarded
            // separately.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        LogUtil.d(TAG, "readFromFile()  duration : ", System.currentTimeMillis() - currentTime);
        return ret;
    }

    /**
     * <p>
     * ่ฏดๆ๏ผไปๆไปถไธญ่ฏปๅ็งไธบjson็ๆฐๆฎๅกๅper่ฝฌๆๆmap(key,็ฑปๅๆjsonไธญvalue็็ฑป็ฑปๅ) ็ผๅฒjsonๆไปถ
     * </p>
     */
    public static synchronized Map<String, Object> readMapFromFilePath(String path, Type valueType) throws JuPlatException {
        
        if (null == path) {
            // A null path is reported with code 0, unlike readFromFile, which uses
            // PARAM_IS_INVALID.
            throw new JuPlatException(0, "readMapFromFilePath path param is null");
        }

        long currentTime = System.currentTimeMillis();

        FileReader reader = null;
        Map<String, Object> map = null;

        try {
            reader = new FileReader(path);
            // Nothing checks that valueType describes a Map with String keys; if it does not,
            // callers fail later on use. A missing file leaves map null.
            map = JsonUtil1.fromJson(reader, valueType);
        } catch (FileNotFoundException exception) {
            LogUtil.w(TAG, "readMapFromFilePath()  FileNotFoundException path : ", path);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        LogUtil.d(TAG, "readMapFromFilePath()  duration : ", System.currentTimeMillis() - currentTime);
        return map;
    }

    /**
     * <p>
     * ่ฏดๆ๏ผไฝฟ็จJsonUtilๅฏนไปๆไปถไธญ่ฏปๅๅบๅๅ็ๅฏน่ฑก่่่ฏทๆฑๅคฑ่ดฅๆ่ฟๅ็็ปๆไธบๆ็่ฏๅ็ธๅบ็่ฟๅๅผ
     * </p>
     * 
     * @param path
     * @param classOfT
     * @return
     */
    public static synchronized <T> T readObjectFromFile(String path, Class<T> classOfT)
            throws JuPlatException {

        LogUtil.d(TAG, "readObjectFromFile()  enter");
        // Only classOfT is checked here. A missing file is logged, and null is returned.
        if (null == classOfT) {
            throw new JuPlatException(ErrorCode.PARAM_IS_INVALID, sExtraErrors.get(ErrorCode.PARAM_IS_INVALID));
        }

        long currentTime = System.currentTimeMillis();

        FileInputStream stream = null;
        T ret = null;

        try {
            stream = new FileInputStream(path);
            // JsonUtil.parse reads the JSON text straight from the stream into an instance of
            // classOfT.
            ret = JsonUtil.parse(stream, classOfT);
        } catch (FileNotFoundException exception) {
            LogUtil.w(TAG, "readObjectFromFile(stream)  FileNotFoundException path : ", path);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        LogUtil.d(TAG, "readObjectFromFile(stream)  duration : ", System.currentTimeMillis()
                - currentTime);
        return ret;
    }
    
    public static void cleanInternalCache(Context context) throws JuPlatException {
        // Removes the cache directory itself along with everything in it, not just its contents. A
        // missing cache directory raises FILE_NOT_EXIT.
        deleteFileOrDirectory(context.getCacheDir());
    }
    
    /**
     * Deletes everything inside the directory but keeps the directory.
     */
    public static synchronized void clearDirectory(File file) throws JuPlatException {
        
        LogUtil.i(TAG, "clearDirectory() file : ", file.getAbsoluteFile());
        
        // Order of failures: a null file gives PARAM_IS_INVALID, a missing path gives
        // FILE_NOT_EXIT, and an existing non-directory gives NOT_DIRECTORY below.
        checkFile(file);
        
        if (!file.isDirectory()) {
            throw new JuPlatException(ErrorCode.NOT_DIRECTORY, sExtraErrors.get(ErrorCode.NOT_DIRECTORY));           
        }
        
        File[] childFile = file.listFiles();
        
        if (childFile != null) {
            for (File f : childFile) {
                // Each child goes through deleteFileOrDirectory, so subdirectories are emptied
                // before they are removed.
                deleteFileOrDirectory(f);
            }
        } else {
            LogUtil.i(TAG, "clearDirectory() childFile is null");
        }
        
        LogUtil.i(TAG, "clearDirectory() end");
    }
    
    /**
     * Failed deletions are only logged and never thrown. Callers cannot tell from the return that
     * anything was left behind.
     */
    public static synchronized void deleteFileOrDirectory(File file) throws JuPlatException {
        
        LogUtil.i(TAG, "deleteFileOrDirectory() file : ", file.getAbsoluteFile());
        
        // Each recursive call checks again. A child removed by someone else between listFiles and
        // this call raises FILE_NOT_EXIT and stops the walk.
        checkFile(file);
        boolean delete = false;
        
        if (file.isFile()) {
            delete = file.delete();
            LogUtil.i(TAG, "deleteFileOrDirectory() delete file : ", delete);
        } else if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                delete = file.delete();
                LogUtil.i(TAG, "deleteFileOrDirectory() delete empty dir : ", delete);
                return;
            }
            // Children are removed first because File.delete does not remove a directory that
            // still has entries.
            for (File f : childFile) {
                deleteFileOrDirectory(f);
            }
            
            delete = file.delete();
            LogUtil.i(TAG, "deleteFileOrDirectory() delete dir : ", delete);
        } else {
            LogUtil.i(TAG, "deleteFileOrDirectory(),", file.getAbsolutePath(),
                    " is not file nor directory");
        }
    }
    
    /**
     * è·ๅๆไปถๅ ็จ็ฉบ้ด
     * @param file
     * @return
     * @throws JuPlatException
     */
    public static synchronized long getFileOccupiedSpace(File file) throws JuPlatException {

        // File.length gives a file's byte count. For directories use getFolderOccupiedSpace, which
        // adds up the files inside.
        checkFile(file);

        return file.length();
    }

    /**
     * ้ๅๆไปถๅคน๏ผ็ดๅฐๆๆๆไปถ้ๅๅฎๆ๏ผ่ฟๅๆไปถๅคนๅ ็จ็ฉบ้ด
     * @param file
     * @return
     * @throws JuPlatException
     */
    public static synchronized long getFolderOccupiedSpace(File file) throws JuPlatException {

        // Expects an existing directory, since listFiles below is used without a null check.
        checkFile(file);

        long size = 0;

        // Only regular-file lengths are counted, and directories add just their contents. Example:
        // a 100-byte file plus a subfolder holding a 50-byte file gives 150.
        File[] fileList = file.listFiles();
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getFolderOccupiedSpace(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }

        return size;
    }

    /**
     * ้ๅๆไปถๅคน๏ผ็ดๅฐๆๆๆไปถ้ๅๅฎๆ๏ผๅฐๆไปถ็ๅฐๆไปถๅคน็ๅๅญๆ่่ทฏๅพ๏ผๆทปๅ ๅฐ่ฟๅๅ่กจไธญ
     * @param path          ๆไปถๅคน็็ป่ทฏๅพๆ็ธๅฏน่ทฏๅพ
     * @param nodeNameList  ๅญๅจๆไปถๅๆไปถๅคน็List
     * @param type          ๅญๅจๅๅญ่ฟๆฏๅญๅจ็ปๅฏน่ทฏๅพ
     * @return
     * @throws JuPlatException
     */
    public static synchronized void getFilesOfFolder(String path, List<String> nodeNameList, int type)
            throws JuPlatException {
        
        // The null check comes before new File, which does not accept a null path.
        if (null == path) {
            throw new JuPlatException(ErrorCode.PARAM_IS_INVALID, sExtraErrors.get(ErrorCode.PARAM_IS_INVALID));
        }

        getFilesOfFolder(new File(path), nodeNameList, type);
    }

    /**
     * ้ๅๆไปถๅคน๏ผ็ดๅฐๆๆๆไปถ้ๅๅฎๆ๏ผๅฐๆไปถ็ๅฐๆไปถๅคน็ๅๅญๆ่่ทฏๅพ๏ผๆทปๅ ๅฐ่ฟๅๅ่กจไธญ
     * @param file          ้่ฆๅธธ่ฎฟ้ฎ็ๆไปถๅคน
     * @param nodeNameList  ๅญๅจๆไปถๅๆไปถๅคน็List
     * @param type          ๅญๅจๅๅญ่ฟๆฏๅญๅจ็ปๅฏน่ทฏๅพ
     * @return
     * @throws JuPlatException
     */
    public static synchronized void getFilesOfFolder(File file, List<String> nodeNameList, int type)
            throws JuPlatException {

        // This overload always recurses into subdirectories.
        getFilesOfFolder(file, nodeNameList, type, true);
    }

    public static synchronized void getFilesOfFolder(File file, List<String> nodeNameList, int type,
            boolean isRecursion) throws JuPlatException {

        LogUtil.i(TAG, "getFilesOfFolder() file : ", file.getAbsoluteFile());

        checkFile(file);
        
        // && binds tighter than ||, so the test reads: type is neither 0 nor 1, or the list is
        // null. Example: type 2 is rejected.
        if (type != 0 && type != 1 || null == nodeNameList) {
            throw new JuPlatException(ErrorCode.PARAM_IS_INVALID, sExtraErrors.get(ErrorCode.PARAM_IS_INVALID));
        }

        if (!file.isDirectory()) {
            throw new JuPlatException(ErrorCode.NOT_DIRECTORY, sExtraErrors.get(ErrorCode.NOT_DIRECTORY));
        }

        File[] fileList = file.listFiles();

        // listFiles returns null when the directory cannot be read. That case is reported with
        // code 1.
        if (null == fileList) {
            throw new JuPlatException(1, "fileList is null");
        }

        // Results are appended to the caller's list, which is never cleared. Reusing a list across
        // calls keeps the earlier entries, and entries follow listFiles order.
        for (int i = 0; i < fileList.length; i++) {
            // With recursion on, a directory is descended into and not itself listed. With
            // recursion off, directories are added like files.
            if (fileList[i].isDirectory() && isRecursion) {
                getFilesOfFolder(fileList[i], nodeNameList, type);
            } else {
                LogUtil.d(TAG, "getFilesOfFolder() ,", i, " : ", fileList[i].getName(),
                        ", path : ", fileList[i].getAbsolutePath());
                // Type 0 stores the bare name, so files with the same name in different folders
                // become duplicate strings. Type 1 stores the absolute path.
                switch (type) {
                    case 0:
                        nodeNameList.add(fileList[i].getName());
                        break;
                    case 1:
                    default:
                        nodeNameList.add(fileList[i].getAbsolutePath());
                        break;
                }
            }
        }
        
    }


    /**
     * Shared precondition for the File-based helpers: a non-null argument that exists on disk. It
     * says nothing about the file's kind.
     */
    private static synchronized void checkFile(File file) throws JuPlatException {

        if (null == file) {
            throw new JuPlatException(ErrorCode.PARAM_IS_INVALID, sExtraErrors.get(ErrorCode.PARAM_IS_INVALID));
        }

        if (!file.exists()) {
            throw new JuPlatException(ErrorCode.FILE_NOT_EXIT, sExtraErrors.get(ErrorCode.FILE_NOT_EXIT));
        }
    }
}
