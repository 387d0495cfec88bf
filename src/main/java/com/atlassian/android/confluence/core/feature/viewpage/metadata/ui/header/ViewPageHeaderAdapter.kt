/*
 * Supplies the single page-header view of a list and feeds it a stream of header items built from
 * page metadata. On construction, the adapter injects its dependencies from the page component and
 * registers itself as a lifecycle observer. On destroy, it logs an aborted breadcrumb load and
 * unregisters itself. For each metadata emission, it first asks the external-collaborators
 * coordinator whether the banner may show, then maps the metadata and the request origin into a
 * HeaderViewItem. Binding hands the view that stream, plus callbacks that run the adapter's click
 * lambdas before the logger-backed defaults.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.common.ui.location.BreadcrumbComponent
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger
import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

import io.reactivex.Observable

import javax.inject.Inject

class ViewPageHeaderAdapter(
    private val component: ViewPageComponent,
    private var lifecycle: Lifecycle,
    private val enablePageAnalytics: Boolean,
    private val renderPageTitleEmoji: Boolean,
    private val breadcrumbComponentClicked: (BreadcrumbComponent) -> Unit,
    private val onPageAnalyticsClicked: () -> Unit
) : SingleItemAdapter<PageHeaderView>(),
    LifecycleObserver {

    @Inject
    lateinit var errorableMetadataObervable: ErrorableMetadataObservable

    @Inject
    internal lateinit var request: ViewPageRequest

    @Inject
    lateinit var siteEmojiLoader: SiteEmojiLoader

    @Inject
    internal lateinit var metadataEventLogger: PageMetadataEventLogger

    @Inject
    internal lateinit var spaceBreadcrumbIconProvider: SpaceBreadcrumbIconProvider

    @Inject
    internal lateinit var externalCollaboratorsBannerCoordinator: ExternalCollaboratorsBannerCoordinator

    @Inject
    internal lateinit var metadataStore: MetadataStore

    private var canShowExternalCollaboratorsBanner = false

    /**
     * Closing the banner disables the coordinator, which is the same object headerData consults on
     * every later emission.
     */
    private val onExternalCollaboratorsCloseButtonClickedCallback: () -> Unit = {
        externalCollaboratorsBannerCoordinator.disableBannerCoordinator()
    }

    /**
     * This block must stay above headerData, because initializers run in declaration order and the
     * stream reads injected fields that would otherwise still be uninitialized.
     */
    init {
        component.inject(this)
        lifecycle.addObserver(this)
    }

    /**
     * The map runs once per emission, so the banner flag follows the latest space key and
     * collaborator state rather than a cached value.
     */
    private val headerData: Observable<HeaderViewItem> = errorableMetadataObervable.streamMetadata()
        .map {
            canShowExternalCollaboratorsBanner =
                externalCollaboratorsBannerCoordinator.checkIfBannerCanBeShown(
                    it.spaceKey,
                    it.spaceContainsExternalCollaborators
                )
            it.toHeaderViewItem(request.origin, canShowExternalCollaboratorsBanner)
        }

    override fun createView(parent: ViewGroup): PageHeaderView = PageHeaderView(
        parent.context,
        lifecycle = lifecycle,
        enablePageAnalytics = enablePageAnalytics,
        component = component,
        siteEmojiLoader = siteEmojiLoader,
        renderPageTitleEmoji = renderPageTitleEmoji
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        metadataEventLogger.logLoadBreadcrumbAbort("view was destroyed")
        lifecycle.removeObserver(this)
    }

    /**
     * On a breadcrumb tap, the caller's breadcrumbComponentClicked runs first, then the logger's
     * own handler if it has one; page analytics taps follow the same order. A null view skips
     * binding entirely.
     */
    override fun bindView(view: PageHeaderView?) {
        val originalCallbacks = PageHeaderViewCallbacks.from(metadataEventLogger)
        val callbacksWithBreadcrumbIntercept = originalCallbacks.copy(
            onBreadcrumbComponentTapped = {
                breadcrumbComponentClicked(it)
                originalCallbacks.onBreadcrumbComponentTapped?.invoke(it)
            },
            onExternalCollaboratorsCloseButtonClicked = onExternalCollaboratorsCloseButtonClickedCallback,
            onPageAnalyticsTapped = {
                onPageAnalyticsClicked()
                originalCallbacks.onPageAnalyticsTapped?.invoke()
            })

        view?.bind(headerData, callbacksWithBreadcrumbIntercept, spaceBreadcrumbIconProvider)
    }
}
