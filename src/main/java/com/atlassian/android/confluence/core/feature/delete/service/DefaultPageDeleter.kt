/*
 * Runs a queued page delete from WorkManager input. It decodes the page id and title, deletes the
 * page on the server, and then clears the cached metadata, comments, body and tree data for that
 * id. If any step fails, the page's metadata sync status is set back to FRESH. Then an error
 * message with a retry action is shown on the main thread, and the error is reported and passed to
 * the caller.
 */
package com.atlassian.android.confluence.core.feature.delete.service

import androidx.work.Data
import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider
import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest
import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import io.reactivex.Completable
import io.reactivex.Scheduler

class DefaultPageDeleter(
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val messagePresenter: PageDeleterMessagePresenter,
    private val deletePageUseCase: DeletePageUseCase,
    private val metadataProvider: MetadataProvider,
    private val deletePageProvider: DeletePageProvider,
    private val clearCommentProvider: ClearCommentProvider,
    private val pageProvider: PageBodyProvider,
    private val treeProvider: TreeProvider
) : PageDeleter {

    override fun deletePage(data: Data): Completable {
        // A missing id yields NO_PAGE_ID (-1), and the check below turns that into an error rather
        // than a delete of page -1.
        val pageId = data.getLong(EXTRA_PAGE_ID, NO_PAGE_ID)
        val pageTitle = data.getString(EXTRA_PAGE_TITLE)

        return if (pageId != NO_PAGE_ID) {
            val deletePageRequest = DeletePageRequest(pageId, pageTitle)
            executeDelete(deletePageRequest)
        } else {
            Completable.error(IllegalStateException("DeletePageService: pageId can't be null"))
        }
    }

    private fun executeDelete(deletePageRequest: DeletePageRequest): Completable {
        val pageId = deletePageRequest.id
        // defer makes clearLocalData build its Completables only after the remote delete
        // completes. The error branch catches failures from either stage, marks the data FRESH and
        // re-emits the original error, unless the status update itself fails.
        return deletePageProvider.deletePage(pageId)
            // We want to clear data only if delete page was successful
            .andThen(Completable.defer { clearLocalData(pageId) })
            .onErrorResumeNext { markLocalDataFresh(pageId).andThen(Completable.error(it)) }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .doOnError {
                // This runs on the main scheduler because of the observeOn above, and the retry
                // lambda reruns the use case with the same request.
                messagePresenter.showErrorMessage(deletePageRequest) {
                    deletePageUseCase.execute(deletePageRequest, true)
                }
                reportNonFatalError(it)
            }
    }

    private fun clearLocalData(pageId: Long): Completable {
        // mergeWith subscribes to all four clears. It completes once every one has completed and
        // fails on the first error.
        return metadataProvider.clearMetadata(pageId)
            .mergeWith(clearCommentProvider.clearComments(pageId))
            .mergeWith(pageProvider.clearBodyCache(pageId))
            .mergeWith(treeProvider.clearCache(pageId))
    }

    private fun markLocalDataFresh(pageId: Long): Completable {
        return metadataProvider.updateMetadataSyncStatus(pageId, DbSyncStatus.FRESH)
    }
}
