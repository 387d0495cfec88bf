/*
 * Builds the page-load strategy after the rendering capability switch decides which page body
 * formats can be shown. loadStrategy asks the switch for a capability through a callback and maps
 * it to a page provider: HTML only, or ADF or HTML. It then wraps that provider in a
 * ParallelPageLoadPresenter. Both capabilities end in that same presenter type, which shares the
 * loader's network, cache, loading-state, error, disposable and analytics collaborators.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapability
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch

/**
 * This resolves the [RenderingPageBodyFormatCapability] decision and builds the correct [PageLoadPresenterStrategy]
 */
@Suppress("LongParameterList")
class PageLoadPresenterStrategyLoader(
    private val networkProvider: ViewPageNetworkProvider,
    private val bodyCacheProvider: ViewPageBodyCacheProvider,
    private val loadingStateStore: LoadingStateStore,
    private val errorDispatcher: ErrorDispatcher,
    private val compositeDisposables: CompositeDisposables,
    private val renderingPageBodyFormatCapabilitySwitch: RenderingPageBodyFormatCapabilitySwitch,
    private val initialPageLoadPresenter: InitialPageLoadPresenter,
    private val pageMetadataEventLogger: PageMetadataEventLogger,
    private val pageLoadExperienceTracker: PageLoadExperienceTracker
) {
    /**
     * The strategy reaches the caller only through onStrategyLoaded, which runs inside the
     * switch's callback. Whether that happens before this method returns depends on the switch.
     */
    fun loadStrategy(onStrategyLoaded: (PageLoadPresenterStrategy) -> Unit) {
        renderingPageBodyFormatCapabilitySwitch.determineCapabilityToUse {
            // Used as an expression, so the when must cover every capability; a new capability
            // needs its own branch here.
            val presenter = when (it) {
                RenderingPageBodyFormatCapability.CXHTMLOnly -> {
                    parallelPageLoadPresenter(HtmlPageProvider(networkProvider))
                }
                RenderingPageBodyFormatCapability.ADFAndCXHTML -> {
                    parallelPageLoadPresenter(AdfOrHtmlPageProvider(networkProvider))
                }
            }
            onStrategyLoaded(presenter)
        }
    }

    /**
     * Only the provider differs between capabilities, and every other dependency comes from this
     * loader's constructor. Strategies built by one loader therefore share the same loading state
     * store and composite disposables.
     */
    private fun parallelPageLoadPresenter(
        provider: PageProvider
    ) =
        ParallelPageLoadPresenter(
            provider,
            networkProvider,
            bodyCacheProvider,
            loadingStateStore,
            errorDispatcher,
            compositeDisposables,
            initialPageLoadPresenter,
            pageMetadataEventLogger,
            pageLoadExperienceTracker
        )
}
