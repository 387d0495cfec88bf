/*
 * Serves the paged starred pages list through one flight builder. Each load runs a paged query
 * that combines the network requester, normalizer, a cache updater built for that load, the
 * cached-result provider and the converter. Observation uses the same observer and converter, so
 * observed lists and loaded pages come from the same cached rows in the same shape. Cursor storage
 * does nothing, so no cursor is kept between loads.
 */
package com.atlassian.android.confluence.core.feature.starred.flight

import androidx.annotation.VisibleForTesting

import com.atlassian.android.confluence.core.feature.starred.data.model.StarredPageMetadata
import com.atlassian.android.confluence.core.feature.starred.provider.StarredPageConverter
import com.atlassian.android.confluence.core.feature.starred.provider.StarredPagesNetworkRequester
import com.atlassian.android.confluence.core.feature.starred.provider.StarredPagesNormalizer
import com.atlassian.android.confluence.core.feature.starred.provider.StarredPagesObserver
import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.android.confluence.paging.connector.toPageResult
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class StarredPagesListLoader @Inject constructor(
    flightControl: FlightControl,
    private val observer: StarredPagesObserver,
    private val converter: StarredPageConverter,
    private val networkRequester: StarredPagesNetworkRequester,
    private val normalizer: StarredPagesNormalizer,
    private val updateFactory: StarredCacheUpdaterFactory
) : PagedListLoader<StarredPageMetadata> {

    /**
     * The builder is created once per loader. Its type parameters fix the converted result as
     * StarredPageMetadata lists and the cached form as PageWithSpace lists.
     */
    private val flightBuilder: FlightBuilder<List<StarredPageMetadata>, List<PageWithSpace>> =
        flightControl.builder<List<StarredPageMetadata>, List<PageWithSpace>>()

    override val listId: String get() = LIST_ID

    override suspend fun load(params: LoadParams): PagedListLoader.PageResult<StarredPageMetadata> {
        // toPageResult turns the OperationResult of cursor updates into the PageResult that the
        // paging connector expects.
        val result = loadStarredPages(params)
        return result.toPageResult()
    }

    @VisibleForTesting
    internal suspend fun loadStarredPages(
        params: LoadParams
    ): OperationResult<CursorUpdates<List<StarredPageMetadata>>> {
        // The updater is built from the same params, so a Refresh load clears the old starred
        // flags before writing and any other load only upserts.
        return flightBuilder.pagedQuery(
            loadParams = params,
            networkRequester = networkRequester,
            normalizer = normalizer,
            cacheUpdater = updateFactory.getCacheUpdater(params),
            cachedResultProvider = observer,
            converter = converter
        )
    }

    override fun observeChanges(): Flow<List<StarredPageMetadata>> = flightBuilder.observe(observer, converter)

    /**
     * Cursors are neither saved nor returned: putCursor discards its input and getCursor always
     * yields null.
     */
    override suspend fun putCursor(id: String, cursor: SavedCursor?) = Unit

    override suspend fun getCursor(id: String): SavedCursor? = null

    companion object {
        private const val LIST_ID = "starredPages"

        const val PAGE_SIZE = 50

        const val APDEX_EXTRA = "flightCache"
    }
}
