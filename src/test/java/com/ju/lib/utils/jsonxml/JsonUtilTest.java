/*
 * Checks JsonUtil on SpaceInfo. It parses from a stream or a string into an object, a list, a map
 * or a ParameterizedType, and serializes back to the exact ONE text. ONE serves as both parse
 * input and expected output. Its key order and values must therefore match what serializing new
 * SpaceInfo(512, 8, 2, 3) produces. Bad input is expected to give null rather than throw.
 */
package com.ju.lib.utils.jsonxml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bluelinelabs.logansquare.ParameterizedType;
import com.ju.lib.utils.system.SpaceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    /**
     * Keys are in alphabetical order, and the serialize test compares whole strings. Total 4096 is
     * blockSize 512 times 8 blocks, and available 1024 is 512 times 2 available blocks.
     */
    private static final String ONE = "{\"available\":1024,\"availableCount\":2,\"blockCount\":8,"
            + "\"blockSize\":512,\"freeCount\":3,\"total\":4096}";

    @Test
    public void parsesObjectsListsMapsAndParameterizedTypes() throws Exception {
        SpaceInfo info = JsonUtil.parse(new ByteArrayInputStream(ONE.getBytes("UTF-8")), SpaceInfo.class);
        assertEquals(512, info.getBlockSize());
        assertEquals(4096, JsonUtil.parse(ONE, SpaceInfo.class).getTotal());

        List<SpaceInfo> list = JsonUtil.parseList("[" + ONE + ",{\"blockSize\":7}]", SpaceInfo.class);
        assertEquals(2, list.size());
        assertEquals(7, list.get(1).getBlockSize());
        // A field absent from the JSON keeps its default, so the second element has total 0.
        assertEquals(0, list.get(1).getTotal());

        Map<String, SpaceInfo> map = JsonUtil.parseMap("{\"sd\":" + ONE + "}", SpaceInfo.class);
        assertEquals(3, map.get("sd").getFreeCount());

        SpaceInfo generic = JsonUtil.parse(ONE, new ParameterizedType<SpaceInfo>() { });
        assertEquals(2, generic.getAvailableCount());
    }

    @Test
    public void parseGivesNullForNullOrBrokenInputAndSkipsUnknownFields() {
        assertNull(JsonUtil.parse((String) null, SpaceInfo.class));
        // The cast selects the Class overload rather than the ParameterizedType one.
        assertNull(JsonUtil.parse(ONE, (Class<SpaceInfo>) null));
        assertNull(JsonUtil.parseList("[" + ONE, SpaceInfo.class));
        assertNull(JsonUtil.parseMap("{\"sd\":", SpaceInfo.class));
        // A JSON array where an object is expected also yields null.
        assertNull(JsonUtil.parse("[1,2]", SpaceInfo.class));
        // The unknown nested object is skipped whole, so its inner blockSize of 9 never replaces
        // the top-level 4.
        SpaceInfo info = JsonUtil.parse("{\"extra\":{\"blockSize\":9},\"blockSize\":4}", SpaceInfo.class);
        assertEquals(4, info.getBlockSize());
    }

    @Test
    public void serializesObjectsListsMapsAndParameterizedTypes() {
        // The arguments end up as blockSize 512, blockCount 8, availableCount 2 and freeCount 3.
        // Total and available are derived from them, which gives the 4096 and 1024 in ONE.
        SpaceInfo info = new SpaceInfo(512, 8, 2, 3);
        assertEquals(ONE, JsonUtil.serialize(info));
        assertEquals("[" + ONE + "]", JsonUtil.serialize(Arrays.asList(info), SpaceInfo.class));
        Map<String, SpaceInfo> map = new LinkedHashMap<>();
        map.put("sd", info);
        assertEquals("{\"sd\":" + ONE + "}", JsonUtil.serialize(map, SpaceInfo.class));
        assertEquals(ONE, JsonUtil.serialize(info, new ParameterizedType<SpaceInfo>() { }));
        // Null input gives a null result, not a JSON string.
        assertNull(JsonUtil.serialize(null));
        assertNull(JsonUtil.serialize((List<SpaceInfo>) null, SpaceInfo.class));
    }
}
