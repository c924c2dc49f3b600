/*
 * Lists the operations every memory cache shares: get, put, remove, clear, size and a Map snapshot
 * of the current entries.
 */
package com.ju.lib.utils.base;

import java.util.Map;

/**
 * Common interface of the memory caches.
 */
public interface ICacheMap<K, V> {

    void clearCache();

    V getData(K key);

    void putData(K key, V value);

    V removeData(K key);

    int sizeOfCache();

    Map<K, V> snap();
}
