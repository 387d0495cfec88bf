/*
 * Connects the paging layer to a flight-control pipeline for recently viewed pages. Each load
 * passes its parameters through the Apollo requester, the normalizer and an offset-specific cache
 * updater, then reads the cached rows back through the observer and converter. One FlightBuilder,
 * built at construction, serves both loading and observing, so both paths read the same
 * PageWithSpace rows. Cursors are never saved or restored here.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.flight

import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.PageBodyCacheRequest
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.ApolloRecentActivitiesNetworkRequester
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentActivitiesNormalizer
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPageConverter
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesObserver
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.PageBodyCacheUseCase
import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.android.confluence.paging.connector.toPageResult
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * A loader for pages which have been recently viewed by a Confluence user.
 *
 * This class queries the [ApolloRecentActivitiesNetworkRequester] for pages that have been recently viewed, this is stored to a local cache. This
 * is done page by page and fed to the UI as the page lists are scrolled.
 *
 * Changes to the cached pages are observed through [observeChanges], which also caches the bodies of the observed pages.
 */
class RecentlyViewedPagesListLoader(
    flightControl: FlightControl,
    private val observer: RecentlyViewedPagesObserver,
    private val converter: RecentlyViewedPageConverter,
    private val recentsCacheUpdaterFactory: RecentlyViewedCacheUpdaterFactory,
    private val pageBodyCacheUseCase: PageBodyCacheUseCase,
    private val recentActivitiesRequester: ApolloRecentActivitiesNetworkRequester,
    private val recentActivitiesNormalizer: RecentActivitiesNormalizer
) : PagedListLoader<RecentlyViewedPageMetadata> {

    /**
     * Typed to turn cached PageWithSpace rows into lists of RecentlyViewedPageMetadata; it is
     * created once, so every query and observer shares it.
     */
    private val flightBuilder: FlightBuilder<List<RecentlyViewedPageMetadata>, List<PageWithSpace>> = flightControl.builder()

    override val listId: String
        get() = "recentlyViewedPages"

    /**
     * Saving does nothing and getCursor always returns null, so no saved paging position is ever
     * handed back.
     */
    override suspend fun putCursor(id: String, cursor: SavedCursor?) = Unit

    override suspend fun getCursor(id: String): SavedCursor? = null

    /**
     * Runs the paged query and converts its OperationResult into the paging connector's
     * PageResult.
     */
    override suspend fun load(params: LoadParams): PagedListLoader.PageResult<RecentlyViewedPageMetadata> =
        loadRecentActivities(params).toPageResult()

    /**
     * The cache updater is chosen from params on every call, so first-page and later-page loads
     * get separate updaters that prune differently.
     */
    internal suspend fun loadRecentActivities(params: LoadParams): OperationResult<CursorUpdates<List<RecentlyViewedPageMetadata>>> {
        return flightBuilder.pagedQuery(
            params,
            recentActivitiesRequester,
            recentActivitiesNormalizer,
            recentsCacheUpdaterFactory.getCacheUpdater(params),
            observer,
            converter
        )
    }

    /**
     * Each emitted list triggers a body-cache request for exactly the ids in that emission, in
     * list order; an empty list sends a request with no ids.
     */
    override fun observeChanges(): Flow<List<RecentlyViewedPageMetadata>> =
        flightBuilder.observe(observer, converter).onEach {
            pageBodyCacheUseCase.execute(
                request = PageBodyCacheRequest(pageIds = it.map { pageMetadata ->
                    pageMetadata.id
                })
            )
        }

    /**
     * Constants for use by other code; none of them is read by this class's own methods.
     */
    companion object {
        internal const val OLDEST_DATE = "recentlyViewPages_oldestDate"

        const val PAGE_SIZE = 50

        const val APDEX_EXTRA = "flightCache"
    }
}
