/*
 * Drives the saved-pages list. Paging data comes from SavedProvider, and save-state changes go
 * through PageActionsProvider. Unsaving takes two steps. An unsave event first sets the page's
 * flag to unsaved and asks the view for an undo prompt. Undo sets the flag back, and only when the
 * prompt is dismissed does unsave run, re-marking the page saved if that call fails. The providers
 * are lateinit and field-injected through injectDependencies, so reading any paging property
 * before injection throws.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.ui.list.BaseListPresenter
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.legacy.saves.SavedContract.ISavedPresenter
import com.atlassian.android.confluence.core.feature.legacy.saves.SavedContract.ISavedView
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import com.atlassian.android.confluence.core.feature.saves.provider.SavedProvider
import com.atlassian.android.confluence.core.feature.saves.view.SavedPageOpenEvent
import com.atlassian.android.confluence.core.feature.saves.view.UnSaveEvent
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class SavedListPresenter(savedListComponent: TemporarySavedListComponent) :
    BaseListPresenter<SavedPageMetadata, ISavedView, TemporarySavedListComponent>(savedListComponent), ISavedPresenter {

    @Inject internal lateinit var savedProvider: SavedProvider
    /**
     * Used for both steps of unsaving: setIsSaved flips the flag, and unsave runs once the undo
     * prompt is dismissed.
     */
    @Inject lateinit var pageActionsProvider: PageActionsProvider

    override fun injectDependencies(component: TemporarySavedListComponent) {
        component.inject(this)
    }

    override val firstPage: Completable get() = savedProvider.requestRestartSaved()

    // Falls back to reloading the first page when no end cursor is available
    override val nextPage: Completable get() = getPagedModel().endCursor?.let {
        savedProvider.requestMoreSaved(it)
    } ?: run {
        // Reported at wtf level, but not fatal: the returned Completable restarts from the first
        // page, so paging goes on instead of erroring.
        Sawyer.safe.wtf(
            TAG,
            IllegalStateException("Missing end cursor in saved list"),
            "Missing end cursor in saved list"
        )
        firstPage
    }

    override fun hasReachedEnd(): Boolean = getPagedModel().hasReachedEnd

    override val cacheStream: Observable<PagedCollection<SavedPageMetadata>> get() = savedProvider.streamSaved()

    override fun attachView(view: ISavedView) {
        super.attachView(view)

        // Both view event streams are added to onDetachCompositeDisposable, and their errors are
        // routed through errorDispatcher.
        onDetachCompositeDisposable += view.savedPageOpenEvent.subscribeWithErrorHandling(
            errorDispatcher = errorDispatcher,
            onNext = ::onClickSavedPage
        )

        onDetachCompositeDisposable += view.unSaveEvent.subscribeWithErrorHandling(
            errorDispatcher = errorDispatcher,
            onNext = ::unSavePage
        )
    }

    /**
     * Undo only needs to restore the flag, because the unsave call itself is deferred until
     * onUndoMessageDismissed.
     */
    override fun undoUnSave(pageId: Long) = savePage(pageId)

    override fun onUndoMessageDismissed(pageId: Long) {
        val completable = pageActionsProvider.unsave(pageId)
            .compose(applyCompletableSchedulers())

        // If unsave fails, the flag is set back to saved, and the same ErrorAction is returned so
        // errorDispatcher still handles the failure.
        completable.subscribeWithErrorHandling(
            errorDispatcher = errorDispatcher,
            onError = { action: ErrorAction ->
                savePage(pageId)
                action
            }
        )
    }

    private fun unSavePage(unSaveEvent: UnSaveEvent) {
        // The undo prompt appears only after the flag update completes, so a failed update reports
        // an error instead of offering undo.
        updateSavedPageInDb(unSaveEvent.pageId, false).subscribeWithErrorHandling(
            errorDispatcher = errorDispatcher,
            onComplete = { view?.showUndoMessage(unSaveEvent.pageId, unSaveEvent.pageTitle) }
        )
    }

    private fun savePage(pageId: Long) {
        updateSavedPageInDb(pageId, true).subscribeWithErrorHandling(
            errorDispatcher = errorDispatcher
        )
    }

    /**
     * Shared by unSavePage with false and savePage with true.
     */
    private fun updateSavedPageInDb(pageId: Long, isSaved: Boolean): Completable =
        pageActionsProvider.setIsSaved(pageId, isSaved)
            .compose(applyCompletableSchedulers())

    private fun onClickSavedPage(savePageOpenEvent: SavedPageOpenEvent) {
        view?.showPage(
            ViewPageRequest.IdBasedRequest(
                pageId = savePageOpenEvent.pageId,
                pageTitle = savePageOpenEvent.pageTitle,
                origin = ViewPageRequest.ViewPageOrigin.Internal,
                authorDisplayName = savePageOpenEvent.authorDisplayName,
                authorPicPath = savePageOpenEvent.authorPicPath
            )
        )
    }
}
