/*
 * Handles the two answers to the delete page dialog, and both are recorded in analytics. A
 * confirmed delete runs the delete use case for the current page on the io scheduler, asking it to
 * delete the remote page as well. Once the use case completes, the activity is finished on the
 * main scheduler. Errors go to the error dispatcher, and the subscription is disposed with the
 * onDestroy group.
 */
package com.atlassian.android.confluence.core.feature.delete.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

/**
 * Answers the delete confirmation: a confirmed delete removes the page (locally at once, on the
 * server through the scheduled deletion) and closes the page screen.
 */
class DeletePagePresenter(
    private val deletePageUseCase: DeletePageUseCase,
    private val viewPageAnalytics: ViewPageAnalytics,
    private val deletePageLauncher: DeletePageLauncher,
    private val pageIdProvider: PageIdProvider,
    private val metadataStore: MetadataStore,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) {

    fun onDeletePageConfirmed() {
        // Analytics is recorded before the page id check, so a confirmation is tracked even when
        // no page id is known and nothing is deleted.
        viewPageAnalytics.trackDeletePageModalAction(true)
        val pageId = pageIdProvider.pageId ?: return
        // The title is read on the calling thread from the metadata store's current value, before
        // the background work starts.
        val pageTitle = metadataStore.get().pageTitle
        compositeDisposables.onDestroy += Completable
            .fromAction { deletePageUseCase.execute(DeletePageRequest(pageId, pageTitle), deleteRemotePage = true) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithErrorHandling(errorDispatcher) {
                // Reached only when the use case returns without throwing; on an error the
                // activity stays open.
                deletePageLauncher.finishActivity()
            }
    }

    /**
     * Cancelling only records the choice; no page state changes.
     */
    fun onDeletePageCanceled() {
        viewPageAnalytics.trackDeletePageModalAction(false)
    }
}
