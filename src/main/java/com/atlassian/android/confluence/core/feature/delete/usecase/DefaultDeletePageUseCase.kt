/*
 * Deletes a page's local data and, optionally, schedules its remote deletion. execute launches the
 * local cleanup on the user coroutine scope and returns without waiting. If requested, it then
 * hands the request to the worker factory, so the remote job can be scheduled before the local
 * steps finish.
 */
package com.atlassian.android.confluence.core.feature.delete.usecase

import androidx.annotation.VisibleForTesting

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest
import com.atlassian.android.confluence.core.feature.delete.service.DeletePageWorkerFactory
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import com.atlassian.android.confluence.scopes.User
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class DefaultDeletePageUseCase(
    private val metadataProvider: MetadataProvider,
    private val treeProvider: TreeProvider,
    private val deletePageWorkerFactory: DeletePageWorkerFactory,
    private val pageProvider: PageBodyProvider,
    private val pageEntityDao: PageEntityDao,
    @User private val userScope: CoroutineScope
) : DeletePageUseCase {

    override fun execute(params: DeletePageRequest, deleteRemotePage: Boolean) {
        // Only the page id is needed locally. The whole request goes to the worker when remote
        // deletion is requested.
        userScope.launch { markLocalDataDeleted(params.id) }
        if (deleteRemotePage) {
            deletePageWorkerFactory.scheduleDeletePageService(params)
        }
    }

    @VisibleForTesting
    internal suspend fun markLocalDataDeleted(pageId: Long) {
        metadataProvider.updateMetadataSyncStatus(pageId, DbSyncStatus.DELETED).await()
        treeProvider.updatePageTreeSyncStatus(pageId, DbSyncStatus.DELETED).await()
        pageProvider.clearBodyCache(pageId).await()
        pageEntityDao.deletePage(pageId)
    }
}
