/*
 * Marks a page as deleted locally and hands the actual deletion to a scheduled background job.
 * execute first sets the DELETED sync status on the page's metadata and page-tree entries, then
 * schedules the delete service with the full request.
 */
package com.atlassian.android.confluence.core.feature.delete.usecase

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest
import com.atlassian.android.confluence.core.feature.delete.service.DeletePageWorkerFactory
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import io.reactivex.rxkotlin.plusAssign

class DefaultDeleteLocalPageUseCase(
    private val metadataProvider: MetadataProvider,
    private val treeProvider: TreeProvider,
    private val deletePageWorkerFactory: DeletePageWorkerFactory,
    private val applicationScopedDisposable: ApplicationScopedDisposable
) : DeleteLocalPageUseCase {

    override fun execute(params: DeletePageRequest) {

        markLocalDataDeleted(params.id)
        deletePageWorkerFactory.scheduleDeletePageService(params)
    }

    private fun markLocalDataDeleted(pageId: Long) {
        // Both updates run together through mergeWith. Nothing waits for them, so scheduling
        // proceeds at once, and errors are only logged. The disposable is kept in
        // applicationScopedDisposable.onStop rather than returned to the caller.
        applicationScopedDisposable.onStop += metadataProvider
            .updateMetadataSyncStatus(pageId, DbSyncStatus.DELETED)
            .mergeWith(treeProvider.updatePageTreeSyncStatus(pageId, DbSyncStatus.DELETED))
            .subscribeByLoggingError()
    }
}
