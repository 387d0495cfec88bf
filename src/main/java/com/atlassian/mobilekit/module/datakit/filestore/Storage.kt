package com.atlassian.mobilekit.module.datakit.filestore

/**
 * The mount check runs only when a store is created, and a fallback then stays in place for that
 * store.
 */
enum class Storage {
    /**
     * The application's internal cache or files directory will be used.
     */
    INTERNAL,

    /**
     * The application's external cache or files directory will be used when external storage
     * is mounted. Otherwise, the internal directory above will be used.
     */
    EXTERNAL
}
