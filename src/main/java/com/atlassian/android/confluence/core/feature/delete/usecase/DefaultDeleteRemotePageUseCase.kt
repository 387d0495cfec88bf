/*
 * Deletes a page through DeletePageProvider, then drops its locally cached metadata, comments,
 * body and tree entry, with the four clears merged so that any failure fails the whole. If any
 * step fails, the page's metadata and tree sync status are set back to FRESH, reversing a DELETED
 * mark, before the error is passed on.
 */
package com.atlassian.android.confluence.core.feature.delete.usecase

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider
import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import io.reactivex.Completable

class DefaultDeleteRemotePageUseCase(
    private val metadataProvider: MetadataProvider,
    private val deletePageProvider: DeletePageProvider,
    private val clearCommentProvider: ClearCommentProvider,
    private val pageProvider: PageBodyProvider,
    private val treeProvider: TreeProvider
) : DeleteRemotePageUseCase {

    override fun execute(pageId: Long): Completable {
        return deletePageProvider.deletePage(pageId)
            .andThen(Completable.defer { clearLocalData(pageId) })
            .onErrorResumeNext { throwable ->
                markLocalDataFresh(pageId).andThen(Completable.error(throwable))
            }

    }

    private fun clearLocalData(pageId: Long): Completable {
        return metadataProvider.clearMetadata(pageId)
            .mergeWith(clearCommentProvider.clearComments(pageId))
            .mergeWith(pageProvider.clearBodyCache(pageId))
            .mergeWith(treeProvider.clearCache(pageId))
    }

    private fun markLocalDataFresh(pageId: Long): Completable {
        return metadataProvider.updateMetadataSyncStatus(pageId, DbSyncStatus.FRESH)
            .mergeWith(treeProvider.updatePageTreeSyncStatus(pageId, DbSyncStatus.FRESH))
    }
}
