package com.atlassian.mobilekit.module.emoji.cache;

import java.util.Collection;
import java.util.List;

/**
 * Index of values grouped by key.
 */
public interface Index<K, V> {
    /**
     * Returns all values stored under the given key
     */
    List<V> get(K key);

    /**
     * Returns the value lists matching the given key
     */
    Collection<? extends List<V>> select(K predicate);

    /**
     * Inserts {@code value} associated with {@code key} into the index
     */
    V put(K key, V value);
}
