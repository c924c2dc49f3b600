/*
 * Exercises FileProcess on a temporary tree rebuilt before each test, with external storage
 * mounted. The tests cover existence checks, zipping, copy and delete, JSON save and load,
 * clearing and deleting folders, space measurement and listing. assertCode expects a
 * JuPlatException with a given code. Several failures instead return null or false, and the tests
 * pin down which calls do which.
 */
package com.ju.lib.utils.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Environment;

import com.google.gson.reflect.TypeToken;
import com.ju.lib.utils.base.JuPlatException;
import com.ju.lib.utils.system.SpaceInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class FileProcessTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private File root;

    /** root holds a.txt (3 bytes) and sub/b.txt (5 bytes). */
    @Before
    public void makeTree() throws IOException {
        // Shared storage is mounted because the type-based checks resolve folders on external
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = tmp.newFolder("root");
        write(new File(root, "a.txt"), "abc");
        write(new File(root, "sub/b.txt"), "hello");
    }

    private static void write(File file, String text) throws IOException {
        // Parent folders are made first so nested paths such as sub/b.txt can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    /**
     * Fails if the call returns normally and compares the code if it throws. Any other exception
     * propagates and fails the test.
     */
    private static void assertCode(int code, ThrowingCall call) {
        try {
            call.run();
            fail("no JuPlatException");
        } catch (JuPlatException e) {
            assertEquals(code, e.getCode());
        }
    }

    /**
     * Runnable cannot throw the checked JuPlatException, so the lambdas need this interface to
     * compile.
     */
    private interface ThrowingCall {
        void run() throws JuPlatException;
    }

    @Test
    public void existenceChecks() {
        String a = new File(root, "a.txt").getPath();
        assertTrue(FileProcess.isExists(a));
        assertTrue(FileProcess.isFile(a));
        assertFalse(FileProcess.isDir(a));
        assertTrue(FileProcess.isDir(root.getPath()));
        assertFalse(FileProcess.isFile(root.getPath()));
        assertFalse(FileProcess.isExists(root + "/none"));
        assertFalse(FileProcess.isDir(root + "/none"));
        assertTrue(FileProcess.isExists(context, "user", FilePathConstants.Type.LOG));
    }

    @Test
    public void zipsAFolderWithoutItsOwnNameAndASingleFile() throws IOException {
        // Folder entries are stored relative to the folder, without its own name as a prefix, and
        // nested files get forward-slash paths.
        File zip = FileProcess.zip(root.getPath(), tmp.getRoot() + "/out.zip");
        // A TreeMap sorts entry names, so the toString comparison does not depend on the order the
        // zip was written in.
        Map<String, String> entries = new java.util.TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.put(e.getName(), new String(in.readAllBytes(), "UTF-8"));
            }
        }
        assertEquals("{a.txt=abc, sub/b.txt=hello}", entries.toString());

        // A single file zips to one entry named after the file alone.
        File single = FileProcess.zip(root + "/a.txt", tmp.getRoot() + "/one.zip");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(single))) {
            assertEquals("a.txt", in.getNextEntry().getName());
            assertNull(in.getNextEntry());
        }
    }

    @Test
    public void copiesAndDeletesFiles() throws IOException {
        String dest = tmp.getRoot() + "/copy.txt";
        write(new File(dest), "old content");
        // With overwrite false an existing target is left untouched and the call returns false.
        // With true the target is replaced. A missing source or a folder source also gives false.
        assertFalse(FileProcess.copyFile(root + "/a.txt", dest, false));
        assertEquals("old content", new String(Files.readAllBytes(new File(dest).toPath()), "UTF-8"));
        assertTrue(FileProcess.copyFile(root + "/a.txt", dest, true));
        assertEquals("abc", new String(Files.readAllBytes(new File(dest).toPath()), "UTF-8"));
        assertFalse(FileProcess.copyFile(root + "/none", dest, true));
        assertFalse(FileProcess.copyFile(root.getPath(), dest, true));

        // deleteFile deletes only files: a second call on the removed file returns false, and a
        // folder returns false and survives.
        assertTrue(FileProcess.deleteFile(dest));
        assertFalse(FileProcess.deleteFile(dest));
        assertFalse(FileProcess.deleteFile(root.getPath()));
        assertTrue(root.isDirectory());
    }

    @Test
    public void savesAndReadsBackAnObjectAndText() throws Exception {
        // The new/dir parents do not exist, so saving has to create them.
        String path = tmp.getRoot() + "/new/dir/space.json";
        FileProcess.saveObjectToFile(new SpaceInfo(512, 8, 2, 3), path);
        SpaceInfo back = FileProcess.readObjectFromFile(path, SpaceInfo.class);
        // The expected values equal the block size times the counts: total 4096 = 512 * 8 and
        // available 1024 = 512 * 2. getFreeCount returns the fourth argument, 3.
        assertEquals(4096, back.getTotal());
        assertEquals(1024, back.getAvailable());
        assertEquals(3, back.getFreeCount());

        // A String is saved as its own text, not as a quoted JSON string, and readFromFile drops
        // the line break when reading it back.
        FileProcess.saveObjectToFile("line1\nline2", path);
        assertEquals("line1line2", FileProcess.readFromFile(path));
        // A missing file gives null from both readers instead of an exception.
        assertNull(FileProcess.readFromFile(root + "/none"));
        assertNull(FileProcess.readObjectFromFile(root + "/none", SpaceInfo.class));

        assertCode(FileProcess.ErrorCode.PARAM_IS_INVALID, () -> FileProcess.saveObjectToFile(null, path));
        // A parent that is a regular file cannot be created. This gives code 0, unlike the
        // PARAM_IS_INVALID code used for null arguments.
        assertCode(0, () -> FileProcess.saveObjectToFile("x", root + "/a.txt/x.json"));
        assertCode(FileProcess.ErrorCode.PARAM_IS_INVALID, () -> FileProcess.readFromFile(null));
        assertCode(FileProcess.ErrorCode.PARAM_IS_INVALID, () -> FileProcess.readObjectFromFile(path, null));
    }

    @Test
    public void readsAJsonMapThroughGson() throws Exception {
        String path = tmp.getRoot() + "/map.json";
        write(new File(path), "{\"one\": 1, \"two\": 2}");
        // The TypeToken makes Gson parse the values as Integer. A raw Map would give Double
        // numbers, and map.get("two") would not equal 2.
        Map<String, Object> map = FileProcess.readMapFromFilePath(path,
                new TypeToken<Map<String, Integer>>() { }.getType());
        assertEquals(2, map.size());
        assertEquals(2, map.get("two"));

        assertNull(FileProcess.readMapFromFilePath(root + "/none", Map.class));
        // A null path throws with code 0, whereas a missing file returns null.
        assertCode(0, () -> FileProcess.readMapFromFilePath(null, Map.class));
    }

    @Test
    public void emptiesAndDeletesFoldersAndTheAppCache() throws Exception {
        // clearDirectory removes all contents, subfolders included, but keeps the folder itself. A
        // regular file is rejected with NOT_DIRECTORY.
        FileProcess.clearDirectory(root);
        assertTrue(root.isDirectory());
        assertEquals(0, root.list().length);
        write(new File(root, "f"), "x");
        assertCode(FileProcess.ErrorCode.NOT_DIRECTORY, () -> FileProcess.clearDirectory(new File(root, "f")));

        // The whole tree is removed. A second call on the gone folder throws FILE_NOT_EXIT.
        FileProcess.deleteFileOrDirectory(root);
        assertFalse(root.exists());
        assertCode(FileProcess.ErrorCode.FILE_NOT_EXIT, () -> FileProcess.deleteFileOrDirectory(root));

        File cache = context.getCacheDir();
        write(new File(cache, "c/d.tmp"), "x");
        // The cache directory itself is removed, not only its contents, so exists() is false
        // afterwards.
        FileProcess.cleanInternalCache(context);
        assertFalse(cache.exists());
    }

    @Test
    public void measuresSpaceUsed() throws Exception {
        // Space is the sum of file sizes: 3 for a.txt, and 3 + 5 = 8 for the folder, counting
        // sub/b.txt recursively.
        assertEquals(3, FileProcess.getFileOccupiedSpace(new File(root, "a.txt")));
        assertEquals(8, FileProcess.getFolderOccupiedSpace(root));
        assertCode(FileProcess.ErrorCode.FILE_NOT_EXIT, () -> FileProcess.getFolderOccupiedSpace(new File(root, "none")));
        assertCode(FileProcess.ErrorCode.PARAM_IS_INVALID, () -> FileProcess.getFileOccupiedSpace(null));
    }

    @Test
    public void listsFilesByNameOrPathRecursiveOrNot() throws Exception {
        List<String> names = new ArrayList<>();
        // Mode 0 collects bare file names recursively, so b.txt from sub is included and folder
        // names are not.
        FileProcess.getFilesOfFolder(root.getPath(), names, 0);
        // Sorting removes any dependence on directory listing order, which File does not
        // guarantee.
        Collections.sort(names);
        assertEquals(Arrays.asList("a.txt", "b.txt"), names);

        List<String> paths = new ArrayList<>();
        // Mode 1 collects absolute paths. With false only direct children are listed, folders
        // included, so sub appears but its b.txt does not.
        FileProcess.getFilesOfFolder(root, paths, 1, false);
        Collections.sort(paths);
        assertEquals(Arrays.asList(root.getAbsolutePath() + "/a.txt", root.getAbsolutePath() + "/sub"), paths);

        // Mode 2, a null list or a null path gives PARAM_IS_INVALID. A file gives NOT_DIRECTORY
        // and a missing path gives FILE_NOT_EXIT.
        assertCode(FileProcess.ErrorCode.PARAM_IS_INVALID, () -> FileProcess.getFilesOfFolder(root, names, 2));
        assertCode(FileProcess.ErrorCode.PARAM_IS_INVALID, () -> FileProcess.getFilesOfFolder(root, null, 0));
        assertCode(FileProcess.ErrorCode.PARAM_IS_INVALID, () -> FileProcess.getFilesOfFolder((String) null, names, 0));
        assertCode(FileProcess.ErrorCode.NOT_DIRECTORY,
                () -> FileProcess.getFilesOfFolder(new File(root, "a.txt"), names, 0));
        assertCode(FileProcess.ErrorCode.FILE_NOT_EXIT,
                () -> FileProcess.getFilesOfFolder(root + "/none", names, 0));
    }
}
