/*
 * Exercises the three ICacheMap implementations. JuCountCache evicts in put order regardless of
 * reads and reports removals through the entryRemoved hook. JuLruCache evicts the least recently
 * used key. JuNormalCache has no limit and keeps put order. RecordingCache turns each hook call
 * into one string, so a single list comparison checks eviction order and the old and new values.
 */
package com.ju.lib.utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CachesTest {

    /** Records each entryRemoved call as "evicted:key=old->new". */
    private static class RecordingCache extends JuCountCache<String, Integer> {
        final List<String> removed = new ArrayList<>();

        RecordingCache(int maxCount) {
            super(maxCount);
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, Integer oldValue, Integer newValue) {
            // Putting all four arguments into one "evicted:key=old->new" string lets a single
            // equality check cover them all.
            removed.add(evicted + ":" + key + "=" + oldValue + "->" + newValue);
        }
    }

    @Test
    public void countCacheEvictsInPutOrderAndReportsTheEvictedKey() {
        RecordingCache cache = new RecordingCache(2);
        cache.putData("a", 1);
        cache.putData("b", 2);
        // In an LRU cache this read would protect "a". Here it does not, so putting "c" still
        // evicts "a" as the oldest put.
        cache.getData("a");
        cache.putData("c", 3);

        assertNull(cache.getData("a"));
        // The hook reports the eviction with newValue 3, the value whose put pushed "a" out, not
        // null.
        assertEquals(Arrays.asList("true:a=1->3"), cache.removed);
        assertEquals(2, cache.sizeOfCache());
        // Removing "b" frees a slot, so putting "d" fits without eviction. The removal itself adds
        // no hook record, so the count stays at one.
        assertEquals(Integer.valueOf(2), cache.removeData("b"));
        cache.putData("d", 4);
        assertEquals(1, cache.removed.size());

        cache.clearCache();
        assertEquals(0, cache.sizeOfCache());
        // Clearing the two remaining entries adds two hook calls, taking the record from one to
        // three.
        assertEquals(3, cache.removed.size());
    }

    @Test
    public void countCachePutOfACachedKeyKeepsTheLimit() {
        RecordingCache cache = new RecordingCache(2);
        cache.putData("a", 1);
        // Replacing the value of a cached key does not count as a new entry, so "b" still fits
        // without evicting anything.
        cache.putData("a", 2);
        cache.putData("b", 3);
        cache.putData("c", 4);
        cache.putData("d", 5);
        assertEquals(2, cache.sizeOfCache());
        // Re-putting "c" updates it in place. If this counted as an insertion, "d" would be
        // evicted and getData("d") would return null.
        cache.putData("c", 6);
        assertEquals(2, cache.sizeOfCache());
        assertEquals(Integer.valueOf(5), cache.getData("d"));
        assertEquals(Integer.valueOf(6), cache.getData("c"));
    }

    @Test
    public void countCacheWithNegativeOrZeroLimitKeepsOneEntry() {
        // A negative limit reads back as 0. A limit of 0 still lets the latest put stay, so the
        // cache holds exactly one entry.
        RecordingCache cache = new RecordingCache(-5);
        assertEquals(0, cache.getMaxCount());
        cache.putData("a", 1);
        cache.putData("b", 2);
        assertEquals(1, cache.sizeOfCache());
        assertEquals(Integer.valueOf(2), cache.getData("b"));
    }

    @Test
    public void lruCacheEvictsTheLeastRecentlyUsed() {
        ICacheMap<String, Integer> cache = new JuLruCache<>(2);
        cache.putData("a", 1);
        cache.putData("b", 2);
        cache.getData("a");
        cache.putData("c", 3);

        // Reading "a" before the third put made "b" the least recently used, so "b" is evicted.
        // The snapshot lists the survivors from least to most recently used.
        assertNull(cache.getData("b"));
        assertEquals(Arrays.asList("a", "c"), new ArrayList<>(cache.snap().keySet()));
        assertEquals(Integer.valueOf(3), cache.removeData("c"));
        cache.clearCache();
        assertEquals(0, cache.sizeOfCache());
    }

    @Test
    public void normalCacheKeepsEverythingInPutOrder() {
        ICacheMap<String, Integer> cache = new JuNormalCache<>();
        for (int i = 0; i < 100; i++) {
            cache.putData("k" + i, i);
        }
        assertEquals(100, cache.sizeOfCache());
        // A hundred puts all stay, which shows there is no limit. A first snapshot key of "k0"
        // shows insertion order is kept.
        assertEquals("k0", cache.snap().keySet().iterator().next());
        assertEquals(Integer.valueOf(5), cache.removeData("k5"));
        assertNull(cache.getData("k5"));
        cache.clearCache();
        assertEquals(0, cache.snap().size());
    }
}
