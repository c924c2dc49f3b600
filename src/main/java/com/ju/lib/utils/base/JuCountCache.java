/*
 * Keeps at most a fixed number of entries in a HashMap and evicts the key put longest ago when a
 * new key arrives at capacity. mList records keys in put order and must stay in step with mMap.
 * Reads don't change that order.
 */
package com.ju.lib.utils.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JuCountCache<K, V> implements ICacheMap<K, V> {

    private Map<K, V> mMap;
    private List<K> mList;
    private int mMaxCount = 0;

    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    public JuCountCache(int maxCount) {
        mMap = new HashMap<>();
        mList = new ArrayList<>();
        // A negative maxCount leaves mMaxCount at 0, and the put check then keeps at most one
        // entry.
        if (maxCount < 0) {
            return;
        }
        mMaxCount = maxCount;
    }

    @Override
    public void clearCache() {
        for (Map.Entry<K, V> entry : mMap.entrySet()) {
            entryRemoved(true, entry.getKey(), entry.getValue(), null);
        }
        mMap.clear();
        mList.clear();
    }

    @Override
    public V getData(K key) {
        return mMap.get(key);
    }

    @Override
    public void putData(K key, V value) {
        // 淘汰
        // A key that is already cached takes no new room, so it evicts nothing.
        if (!mMap.containsKey(key) && mMap.size() > 0 && mList.size() > 0 && mMap.size() >= mMaxCount) {
            K evictedKey = mList.remove(0);
            // With maxCount 2, putting a, b, then c evicts a, and entryRemoved receives c's value
            // as newValue.
            entryRemoved(true, evictedKey, mMap.remove(evictedKey), value);
        }
        // 添加. Putting a cached key again moves it to the end of the put order.
        mList.remove(key);
        mList.add(key);
        mMap.put(key, value);
    }

    @Override
    public V removeData(K key) {
        mList.remove(key);
        return mMap.remove(key);
    }

    @Override
    public int sizeOfCache() {
        return mMap.size();
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    @Override
    public Map<K, V> snap() {
        // Returns the live map, so changes made through it bypass mList.
        return mMap;
    }
}
