package com.atlassian.mobilekit.module.datakit;

/**
 * Synchronous key-value store for plain and expirable keys.
 */
public interface BaseStore extends DataPurger {

    <T> void put(Key<T> key, T value);

    <T> void put(ExpirableKey<T> key, T value, Expiration expiration);

    /**
     * Stores the value with the default expiration (20 days soft, 30 days hard).
     */
    default <T> void put(ExpirableKey<T> key, T value) {
        put(key, value, Expiration.Companion.getDefault());
    }

    <T> T get(Key<T> key);

    <T> Expirable<T> get(ExpirableKey<T> key);

    <T> void remove(Key<T> key);

    <T> void remove(ExpirableKey<T> key);

    default void enableCanUseCipherStreams(boolean enable) {
    }

    default String generateStoreStateReport() {
        return "";
    }
}
