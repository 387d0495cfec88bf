/*
 * Loads the main space list through a paged query. The network requester fetches, the normalizer
 * splits the response, the updater writes it to the cache, and the observer reads cached rows back
 * for the converter to turn into list items. After a load that yields a paged list, the same
 * spaces are also copied into the legacy space cache. observeChanges uses the same observer and
 * converter, so its flow emits the same item shape as load.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight

import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.android.confluence.paging.connector.toPageResult
import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.flattenProjection
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor
import kotlinx.coroutines.flow.Flow

class SpaceListMainLoader(
    flightControl: FlightControl,
    private val observer: SpaceListMainObserver,
    private val networkRequester: SpaceListMainNetworkRequester,
    private val normalizer: SpaceListMainNormalizer,
    private val updater: UpserterCacheUpdater,
    private val legacyCacheUpdater: LegacySpaceCacheUpdater
) : PagedListLoader<SpaceListItem> {
    private val flightBuilder: FlightBuilder<List<SpaceListItem>, List<SpaceWithHomePage>> =
            flightControl.builder<List<SpaceListItem>, List<SpaceWithHomePage>>()

    override val listId = "spaces_main"

    /**
     * One converter instance is shared by load and observeChanges.
     */
    private val cacheToModelConverter: CacheToModelConverter<List<SpaceWithHomePage>, List<SpaceListItem>> =
            object : CacheToModelConverter<List<SpaceWithHomePage>, List<SpaceListItem>> {
                override suspend fun convert(cacheData: List<SpaceWithHomePage>): ProjectionResult<List<SpaceListItem>> {
                    // Each row is projected on its own, and flattenProjection combines the per-row
                    // results into one result for the whole list.
                    return cacheData.map { it.toListItem() }.flattenProjection()
                }
            }

    override suspend fun load(params: LoadParams) =
            flightBuilder.pagedQuery(
                    loadParams = params,
                    networkRequester = networkRequester,
                    normalizer = normalizer,
                    cacheUpdater = updater,
                    cachedResultProvider = observer,
                    converter = cacheToModelConverter
            ).toPageResult().also {
                // Only a PagedList result is mirrored into the legacy cache, and other result
                // kinds skip this step. Each item contributes just its TreeSpace.
                if (it is PagedListLoader.PageResult.PagedList) {
                    val legacyEntities = it.items.map { spaceListItem -> spaceListItem.treeSpace }
                    legacyCacheUpdater.addSpaceEntitiesInOldCache(legacyEntities)
                }
            }

    /**
     * No cursor is ever saved or returned, and putCursor drops what it receives. Together with the
     * requester always reporting the end of paging, this makes every load a single fresh page.
     */
    override suspend fun getCursor(id: String): SavedCursor? = null
    override suspend fun putCursor(
            id: String,
            cursor: SavedCursor?
    ) = Unit

    override fun observeChanges(): Flow<List<SpaceListItem>> =
            flightBuilder.observe(observer = observer, converter = cacheToModelConverter)
}
