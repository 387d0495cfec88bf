/*
 * Shows or hides the archived-page banner based on the page metadata and loading-state streams.
 * When the view is created, it subscribes to the latest values of both stores combined. Once
 * loading has finished, it caches whether the page is archived and pushes that flag to the view.
 * On a configuration change, it replays the cached flag to the view without waiting for the
 * streams.
 */
package com.atlassian.android.confluence.core.feature.viewpage.archived

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class ArchivedPageBannerPresenter(
    private val view: ArchivedPageBannerView,
    private val metadataStore: MetadataStore,
    private val loadingStateStore: LoadingStateStore,
    private val compositeDisposables: CompositeDisposables) : ViewCreationNotifier.ViewCreationListener, ViewCreationNotifier.ConfigChangeListener {

    /**
     * Last flag pushed to the view; it stays false until a finished loading state arrives.
     */
    private var showArchivedBanner: Boolean = false

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        setupArchivedPageBanner()
    }

    override fun onConfigChange() {
        invalidateArchivedBannerView()
    }

    // Re-applies the last known banner state, e.g. after the view was recreated
    fun invalidateArchivedBannerView() {
        view.showArchivedBanner(showArchivedBanner)
    }

    private fun setupArchivedPageBanner() {
        // combineLatest emits only after both stores have emitted at least once, then again on
        // every change from either store. distinctUntilChanged drops a pair equal to the previous
        // one. The subscription is held in the onDestroy group.
        compositeDisposables.onDestroy += Observables
            .combineLatest(metadataStore.stream(), loadingStateStore.stream())
            .distinctUntilChanged()
            .subscribeByLoggingError { (metadataModel, loadingModel) ->
                showArchivedBanner(metadataModel, loadingModel)
            }
    }

    // The banner state is only updated once the page has finished loading
    private fun showArchivedBanner(metadataModel: MetadataModel, loadingModel: LoadingModel) {
        if (loadingModel.isFinished) {
            showArchivedBanner = metadataModel.isPageArchived
            view.showArchivedBanner(metadataModel.isPageArchived)
        }
    }
}
