/*
 * An ICacheMap with no size limit, backed by a LinkedHashMap: entries stay until removed or
 * cleared, and they iterate in first-insertion order.
 */
package com.ju.lib.utils.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 普通缓存，即无固定大小，用于内存缓存
 */

public class JuNormalCache<K, V> implements ICacheMap<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public JuNormalCache() {}

    @Override
    public void clearCache() {
        map.clear();
    }

    @Override
    public V getData(K key) {
        return map.get(key);
    }

    @Override
    public void putData(K key, V value) {
        map.put(key, value);
    }

    @Override
    public int sizeOfCache() {
        return map.size();
    }

    @Override
    public V removeData(K key) {
        return map.remove(key);
    }

    @Override
    public Map<K, V> snap() {
        // Returns the live map, so changes made through it change the cache.
        return map;
    }
}
