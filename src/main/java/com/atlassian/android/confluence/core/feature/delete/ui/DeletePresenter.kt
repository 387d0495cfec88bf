/*
 * Controls whether the page menu's delete item is enabled, and starts the delete confirmation.
 * When the view is created, it combines the latest page metadata with the latest loading state. It
 * asks the loading state whether delete may be shown for the page's content permission, and pushes
 * each changed answer to the menu. The last answer is kept in deleteEnabled, so a configuration
 * change can re-apply it without waiting for the streams.
 */
package com.atlassian.android.confluence.core.feature.delete.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign

/**
 * Keeps the page menu's delete item enabled only while the loaded page may be deleted by the
 * user, and asks for confirmation when it is tapped.
 */
class DeletePresenter(
    private val metadataStore: MetadataStore,
    private val loadingStateStore: LoadingStateStore,
    private val menuView: ViewPageMenuContract.MenuView,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher,
    private val analytics: ViewPageAnalytics,
    private val deletePageLauncher: DeletePageLauncher
) : ViewCreationNotifier.ViewCreationListener, ViewCreationNotifier.ConfigChangeListener {

    /**
     * Starts false, so a configuration change before the first combined value leaves the item
     * disabled.
     */
    private var deleteEnabled = false

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // combineLatest emits nothing until both stores have emitted once; after that, a new value
        // from either store recomputes the answer.
        compositeDisposables.onDestroy += Observable
            .combineLatest(
                metadataStore.stream(),
                loadingStateStore.stream(),
                BiFunction { metadataModel, loadingModel ->
                    loadingModel.shouldShowDeleteButton(metadataModel.contentPermission)
                }
            )
            .distinctUntilChanged()
            .subscribeWithErrorHandling(errorDispatcher) { enabled ->
                deleteEnabled = enabled
                // Equal answers in a row were filtered out upstream, so the menu is only touched
                // when the value actually changes.
                menuView.enableDelete(enabled)
            }
    }

    override fun onConfigChange() {
        // Re-applies the last known value to a menu that may have been rebuilt, without
        // resubscribing to the stores.
        menuView.enableDelete(deleteEnabled)
    }

    fun requestDelete() {
        // Requesting only tracks the modal and shows the dialog; deletion waits for the dialog's
        // confirmation.
        analytics.trackDeletePageModal()
        deletePageLauncher.showDeleteAlertBox()
    }
}
