package com.atlassian.android.confluence.core.common.db

/**
 * Describe the current state of data in a cache.
 */
enum class DbSyncStatus {
    /**
     * Cache has not yet been initialized
     */
    FRESH,

    /**
     * Cache has been created
     */
    CREATED,

    /**
     * Cache has been modified, need to re-sync
     */
    UPDATED,

    /**
     * Entities have been deleted from their source, need to re-sync
     */
    DELETED
}
