/*
 * Reads test assets through Assets with the Robolectric application context. The assets are a
 * two-line text file, a JSON file mapped onto SpaceInfo, and an "items" folder filtered by
 * keyword, and the test also copies assets into a temporary path. It pins down which bad inputs
 * give null and which throw JuPlatException with code 0.
 */
package com.ju.lib.utils.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.AssetManager;

import com.ju.lib.utils.base.JuPlatException;
import com.ju.lib.utils.system.SpaceInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsATextAssetWithoutLineBreaks() throws Exception {
        // Lines are joined without their breaks; the copy test shows the asset holds "first
        // line\nsecond line\n".
        assertEquals("first linesecond line", Assets.getFromAssets(context, "lines.txt"));
        assertEquals("first linesecond line", Assets.getFromAssets(context.getAssets(), "lines.txt"));
        // A missing asset, a null context or a null name gives null, but a null AssetManager
        // throws.
        assertNull(Assets.getFromAssets(context, "missing.txt"));
        assertNull(Assets.getFromAssets((Context) null, "lines.txt"));
        assertNull(Assets.getFromAssets(context, null));
        try {
            Assets.getFromAssets((AssetManager) null, "lines.txt");
            fail();
        } catch (JuPlatException e) {
            assertEquals(0, e.getCode());
        }
    }

    @Test
    public void readsAJsonAssetIntoAnObject() throws Exception {
        SpaceInfo info = Assets.readObject(context, "space.json", SpaceInfo.class);
        assertEquals(4096, info.getBlockSize());
        assertEquals(16384, info.getAvailable());
        assertNull(Assets.readObject(context, "missing.json", SpaceInfo.class));
        try {
            Assets.readObject(context, "space.json", null);
            fail();
        } catch (JuPlatException e) {
            assertEquals(0, e.getCode());
        }
    }

    @Test
    public void listsAnAssetFolderFilteredByKeyword() throws Exception {
        // Matching is a case-sensitive substring test on names. "cfg" matches two of three
        // entries, an empty keyword matches all, and "CFG" matches none. An absent or null folder
        // gives null.
        assertEquals(Arrays.asList("app_cfg.txt", "cfg_old.txt"),
                Assets.getAssetsMatchingItems(context, "items", "cfg"));
        assertEquals(3, Assets.getAssetsMatchingItems(context.getAssets(), "items", "").size());
        assertTrue(Assets.getAssetsMatchingItems(context, "items", "CFG").isEmpty());
        assertNull(Assets.getAssetsMatchingItems(context, "nothing-here", "cfg"));
        assertNull(Assets.getAssetsMatchingItems(context, null, "cfg"));
    }

    @Test
    public void copiesAnAssetIntoADataFile() throws Exception {
        // The sub/dir parents do not exist yet, so the copy has to create them.
        File target = new File(tmp.getRoot(), "sub/dir/lines.txt");
        Assets.copyFileToDataDir(context, "lines.txt", target.getPath());
        assertEquals("first line\nsecond line\n", new String(Files.readAllBytes(target.toPath()), "UTF-8"));

        // Copying a second asset to the same target replaces the content instead of appending to
        // it.
        Assets.copyFileToDataDir(context, "space.json", target.getPath());
        assertTrue(new String(Files.readAllBytes(target.toPath()), "UTF-8").startsWith("{\"blockSize\""));
    }
}
