/*
 * Declares page-keyed operations on stored page metadata: a suspending refresh, plus Completable
 * calls to unwatch the space, clear the record and set its sync status.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.provider

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import io.reactivex.Completable

interface MetadataProvider {
    suspend fun updateMetadata(pageId: Long)
    fun markSpaceUnwatchedFor(pageId: Long): Completable
    fun clearMetadata(pageId: Long): Completable
    fun updateMetadataSyncStatus(pageId: Long, syncStatus: DbSyncStatus): Completable
}
