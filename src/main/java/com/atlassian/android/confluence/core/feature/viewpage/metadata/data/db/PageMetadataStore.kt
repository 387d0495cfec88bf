/*
 * Declares storage operations for per-page metadata: writing, clearing and sync-status updates
 * return Rx Completables, while the space and last-updated lookups suspend and may yield null.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import io.reactivex.Completable

interface PageMetadataStore {

    fun upsert(pageMetadata: DbPageMetadata): Completable

    /**
     * Removes associated metadata.
     */
    fun clearMetadata(pageId: Long): Completable

    fun updateMetadataSyncStatus(
        pageId: Long,
        syncStatus: DbSyncStatus
    ): Completable

    suspend fun getSpaceId(pageId: Long): String?

    suspend fun getLastUpdatedTime(pageId: Long): String?
}
