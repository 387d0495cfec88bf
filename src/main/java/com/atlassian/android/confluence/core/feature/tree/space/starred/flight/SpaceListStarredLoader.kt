/*
 * Pages starred spaces for the list connector. Each load runs a paged query that combines the
 * network requester, normalizer, a per-load updater and the cache observer. The query yields
 * cached SpaceWithHomePage rows, which are converted to list items. Successful pages are also
 * copied into the legacy space cache. Paging cursors are stored in the authenticated preference
 * store on the IO dispatcher, keyed by id.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred.flight

import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.toListItem
import com.atlassian.android.confluence.paging.connector.PagedListLoader
import com.atlassian.android.confluence.paging.connector.toPageResult
import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.flattenProjection
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class SpaceListStarredLoader(
    flightControl: FlightControl,
    private val observer: StarredSpacesObserver,
    private val networkRequester: StarredSpaceNetworkRequester,
    private val normalizer: StarredSpaceNormalizer,
    private val updaterFactory: ClearOnRefreshUpdaterFactory,
    private val legacyCacheUpdater: LegacySpaceCacheUpdater,
    @Authenticated private val preferenceStore: PreferenceStore,
    @Io private val ioDispatcher: CoroutineDispatcher
) : PagedListLoader<SpaceListItem> {

    private val flightBuilder: FlightBuilder<List<SpaceListItem>, List<SpaceWithHomePage>> = flightControl.builder()
    /**
     * Maps every cached row through toListItem, then flattens the resulting projections into a
     * single result for the whole list.
     */
    private val cacheToModelConverter: CacheToModelConverter<List<SpaceWithHomePage>, List<SpaceListItem>> =
        object : CacheToModelConverter<List<SpaceWithHomePage>, List<SpaceListItem>> {
            override suspend fun convert(cacheData: List<SpaceWithHomePage>): ProjectionResult<List<SpaceListItem>> =
                cacheData.map { it.toListItem() }.flattenProjection()
        }

    /**
     * A fixed identifier that names this list to the paging machinery.
     */
    override val listId: String = "spacesStarred"

    /**
     * The key name is the given id, typed so the preference store reads and writes SavedCursor
     * values.
     */
    private fun cursorKey(id: String) = Key(id, SavedCursor::class.java)

    override suspend fun load(params: LoadParams): PagedListLoader.PageResult<SpaceListItem> {
        // A new updater is built for each load from the same params passed to the query.
        val updater = updaterFactory.build(params)

        return flightBuilder
            .pagedQuery(
                params,
                networkRequester,
                normalizer,
                updater,
                observer,
                cacheToModelConverter
            )
            .toPageResult().also {
                // Only PagedList results reach the legacy cache, as each item's treeSpace; any
                // other result is returned without that step.
                if (it is PagedListLoader.PageResult.PagedList) {
                    legacyCacheUpdater.addSpaceEntitiesInOldCache(it.items.map { item -> item.treeSpace })
                }
            }
    }

    /**
     * Uses the same observer and converter as load, so observed cache changes come out as the same
     * list-item shape.
     */
    override fun observeChanges(): Flow<List<SpaceListItem>> {
        return flightBuilder.observe(observer, cacheToModelConverter)
    }

    override suspend fun putCursor(
        id: String,
        cursor: SavedCursor?
    ): Unit = withContext(ioDispatcher) {
        // A null cursor is passed straight to the store under the same key.
        preferenceStore.put(cursorKey(id), cursor)
    }

    override suspend fun getCursor(id: String): SavedCursor? {
        return withContext(ioDispatcher) {
            // Returns whatever the store holds for the key, which may be null.
            preferenceStore.get(cursorKey(id))
        }
    }
}
