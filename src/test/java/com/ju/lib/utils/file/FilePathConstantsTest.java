/*
 * Checks where FilePathConstants places the app's folders: private ones under the files directory,
 * shared ones under a fixed folder on external storage, each created when first asked for. The
 * before hook mounts Robolectric's external storage, because the shared getters return null
 * otherwise. Base paths, per-type full paths, URI parsing and web-URL detection are also covered.
 */
package com.ju.lib.utils.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FilePathConstantsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String files;

    @Before
    public void mountExternalStorage() {
        // Must run before any shared-storage getter, since those getters read the state on each
        // call.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        files = context.getFilesDir().getAbsolutePath();
    }

    /**
     * "null" in a path would mean a part such as the storage root came back null and was
     * concatenated in. isDirectory confirms the folder was really made.
     */
    private static void assertMadeDir(String expectedEnd, String path) {
        assertTrue(path, path.endsWith(expectedEnd));
        assertFalse(path, path.contains("null"));
        assertTrue(path, new File(path).isDirectory());
    }

    @Test
    public void standardFoldersAreMadeOnDemand() {
        assertEquals(files + "/photos/headimage", FilePathConstants.getHeadPhotosPath(context));
        assertEquals(files + "/photos/other", FilePathConstants.getOtherPhotosPath(context));
        assertTrue(new File(files + "/photos/other").isDirectory());
        assertMadeDir("/benefm/testso/photos", FilePathConstants.getSdCardPhotosPath());
        assertMadeDir("/benefm/testso/download", FilePathConstants.getSoftwareDownloadPath());
        assertMadeDir("/benefm/testso/log", FilePathConstants.getLogPath());
        assertMadeDir("/benefm/testso/data/ecg", FilePathConstants.getDirectory(context, FilePathConstants.Type.ECG));
        assertMadeDir("/benefm/testso/photos",
                FilePathConstants.getDirectory(context, FilePathConstants.Type.HEADIMAGE_SD));
        assertEquals(files + "/photos/headimage",
                FilePathConstants.getDirectory(context, FilePathConstants.Type.HEADIMAGE));
        // Type OTHER maps to an empty directory string, while a null context gives null.
        assertEquals("", FilePathConstants.getDirectory(context, FilePathConstants.Type.OTHER));
        assertNull(FilePathConstants.getDirectory(null, FilePathConstants.Type.LOG));
        assertNull(FilePathConstants.getHeadPhotosPath(null));
    }

    @Test
    public void sdCardFoldersFollowTheStorageStateOfEachCall() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // The state is not cached: unmounted gives null, and after remounting the same getter
        // returns the folder again.
        assertNull(FilePathConstants.getLogPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertMadeDir("/benefm/testso/log", FilePathConstants.getLogPath());
    }

    @Test
    public void basePaths() {
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), FilePathConstants.getSDPath());
        assertEquals(files, FilePathConstants.getCurrentApplicationPath(context));
        // The expected value is a fixed /data/data path built on the package name, not a path
        // under the files directory used above.
        assertEquals("/data/data/com.ju.lib.utils/shared_prefs",
                FilePathConstants.getCurrentApplicationSharePreferencePath(context));
        assertNull(FilePathConstants.getCurrentApplicationPath(null));
        // In this environment the download cache path is expected to be null.
        assertNull(FilePathConstants.getDownloadCachePath());

        // Read-only media counts as unavailable, so getSDPath returns null unless the state is
        // fully mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertNull(FilePathConstants.getSDPath());
    }

    @Test
    public void fileNamesAndUris() {
        assertEquals(files + "/photos/headimage/a.jpg",
                FilePathConstants.constructFileFullPath(context, "a.jpg", FilePathConstants.Type.HEADIMAGE));
        // The empty OTHER directory leaves only a leading slash before the name.
        assertEquals("/a.jpg", FilePathConstants.constructFileFullPath(context, "a.jpg", FilePathConstants.Type.OTHER));

        // For LOG the given string is kept as the path, and the name comes from after the last
        // slash, with the expected name lacking the trailing "0".
        FilePathModel model = FilePathConstants.parseUri(context, "x/y/img.png0", FilePathConstants.Type.LOG);
        assertEquals("x/y/img.png0", model.getPath());
        assertEquals("img.png", model.getFileName());
        assertEquals(FilePathConstants.Type.LOG, model.getType());

        // For OTHER_IMAGE a bare name is placed under the other-photos folder to form the path.
        model = FilePathConstants.parseUri(context, "b.png", FilePathConstants.Type.OTHER_IMAGE);
        assertEquals(files + "/photos/other/b.png", model.getPath());
        assertEquals("b.png", model.getFileName());
        // A URI ending in a slash has an empty name and a null type is accepted, but a null URI
        // gives null.
        assertEquals("", FilePathConstants.parseUri(context, "dir/", null).getFileName());
        assertNull(FilePathConstants.parseUri(context, null, FilePathConstants.Type.LOG));

        // Only the lowercase scheme is recognised: the upper-case form is rejected, as is null.
        assertTrue(FilePathConstants.isWebUrl("https://example.org/a.png"));
        assertFalse(FilePathConstants.isWebUrl("HTTP://example.org"));
        assertFalse(FilePathConstants.isWebUrl(null));
    }
}
