/*
 * Storage that layers an in-memory store over a disk store: writes and deletes go to both, and
 * reads try memory first and fall back to disk.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;

public class CompositeStorage implements Storage {
    private final Storage diskStorage;
    private final Storage memoryStorage;

    public CompositeStorage(Context context) {
        this(new DiskStorage(context), new InMemoryStorage());
    }

    public CompositeStorage(Storage diskStorage, Storage memoryStorage) {

        this.diskStorage = diskStorage;
        this.memoryStorage = memoryStorage;
    }

    @Override
    public void putString(String key, String value) {
        memoryStorage.putString(key, value);
        diskStorage.putString(key, value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Null is passed so that a memory miss can be detected. A disk hit is not copied into
        // memory, so later reads go to disk again.
        String res = memoryStorage.getString(key, null);

        if (res == null) {
            res = diskStorage.getString(key, defaultValue);
        }

        // Returns the caller's default even if the disk store returns null.
        return res == null? defaultValue: res;
    }

    @Override
    public void delete(String key) {
        memoryStorage.delete(key);
        diskStorage.delete(key);
    }
}
