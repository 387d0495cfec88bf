/*
 * Loads the recent-spaces list for the paged list UI through a flight-control paged query. The
 * network requester fetches the data, the normalizer turns it into records, and the cache updater
 * writes them. The observer's cached rows are then converted to SpaceListItem. After a paged
 * result, each item's space is also written to the legacy space cache. Change observation reuses
 * the same observer and converter. Cursors are never stored, because the requester always returns
 * a single final page.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight

import com.atlassian.android.confluence.paging.connector.PagedListLoader.PageResult
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.toListItem
import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.android.confluence.paging.connector.toPageResult
import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.flattenProjection
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor
import kotlinx.coroutines.flow.Flow

class SpaceListRecentLoader(
    flightControl: FlightControl,
    private val observer: RecentSpacesObserver,
    private val networkRequester: RecentSpaceNetworkRequester,
    private val normalizer: RecentSpaceNormalizer,
    private val updater: UpserterCacheUpdater,
    private val legacyCacheUpdater: LegacySpaceCacheUpdater
) : PagedListLoader<SpaceListItem> {

    /**
     * The builder is typed to map cached List<SpaceWithHomePage> to List<SpaceListItem>, and load
     * and observeChanges both use it.
     */
    private val flightBuilder = flightControl.builder<List<SpaceListItem>, List<SpaceWithHomePage>>()
    private val cacheToModelConverter = object : CacheToModelConverter<List<SpaceWithHomePage>, List<SpaceListItem>> {
        // flattenProjection merges the per-space projection results into one result for the whole
        // list.
        override suspend fun convert(cacheData: List<SpaceWithHomePage>): ProjectionResult<List<SpaceListItem>> =
            cacheData.map { it.toListItem() }.flattenProjection()
    }

    /**
     * This id is returned to the paging connector to tell this list apart from other space lists.
     */
    override val listId: String = "spacesRecent"

    override suspend fun load(params: LoadParams): PageResult<SpaceListItem> = flightBuilder
        .pagedQuery(
            params,
            networkRequester,
            normalizer,
            updater,
            observer,
            cacheToModelConverter
        ).toPageResult().also { result ->
            // Mirror the loaded spaces into the legacy space cache
            (result as? PageResult.PagedList)?.let {
                // Only PagedList results are mirrored, so other result kinds skip the legacy
                // write. Each loaded item contributes its treeSpace.
                legacyCacheUpdater.addSpaceEntitiesInOldCache(it.items.map { it.treeSpace })
            }
        }

    override fun observeChanges(): Flow<List<SpaceListItem>> = flightBuilder.observe(observer, cacheToModelConverter)

    /**
     * No cursor is kept, because the requester ignores load params and always reports the end, so
     * there is nothing to resume from.
     */
    override suspend fun getCursor(id: String): SavedCursor? = null

    /**
     * Cursors are discarded for the same reason, so getCursor keeps returning null.
     */
    override suspend fun putCursor(id: String, cursor: SavedCursor?) = Unit
}
