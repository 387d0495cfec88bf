/*
 * Loads the all-spaces list one page at a time and lets callers watch that list change. Each load
 * builds an updater from its params and passes it with the network requester, normalizer, observer
 * and converter to one paged query. Any paged list that comes back is also written into the legacy
 * space cache. Changes are watched through the same observer and converter. Paging cursors are
 * stored in the preference store, with one key per id.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight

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
import com.atlassian.confluence.core.flightcontrol.flattenProjection
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class SpaceListAllLoader(
    flightControl: FlightControl,
    private val observer: AllSpacesObserver,
    private val networkRequester: AllSpaceNetworkRequester,
    private val normalizer: AllSpaceNormalizer,
    private val legacyCacheUpdater: LegacySpaceCacheUpdater,
    private val updaterFactory: ClearOnRefreshUpdaterFactory,
    @Authenticated
    private val preferenceStore: PreferenceStore,
    @Io
    private val ioDispatcher: CoroutineDispatcher
) : PagedListLoader<SpaceListItem> {

    /**
     * One builder, typed as model list over cached rows, serves both load and observeChanges, so
     * both go through the same observer and converter.
     */
    private val flightBuilder = flightControl.builder<List<SpaceListItem>, List<SpaceWithHomePage>>()

    /**
     * Maps every cached space with its home page to a list item, then flattens the per-item
     * projections into one result for the whole list.
     */
    private val cacheToModelConverter = object : CacheToModelConverter<List<SpaceWithHomePage>, List<SpaceListItem>> {
        override suspend fun convert(cacheData: List<SpaceWithHomePage>): ProjectionResult<List<SpaceListItem>> {
            val projection = cacheData.map { it.toListItem() }
            return projection.flattenProjection()
        }
    }

    override val listId = "spacesAll"

    /**
     * The key is built only from the id and typed to SavedCursor, so putCursor and getCursor calls
     * with the same id use the same entry.
     */
    private fun cursorKey(id: String) = Key(id, SavedCursor::class.java)

    override suspend fun load(params: LoadParams): PagedListLoader.PageResult<SpaceListItem> {
        // A new updater is built from this call's params on every load, not kept between loads.
        val updater = updaterFactory.build(params)

        val operationResult = flightBuilder.pagedQuery(
            params,
            networkRequester,
            normalizer,
            updater,
            observer,
            cacheToModelConverter
        )

        // apply hands back the same page result. Only PagedList results are mirrored; any other
        // kind passes through untouched.
        return operationResult.toPageResult().apply {
            // Mirror loaded spaces into the legacy cache
            (this as? PagedListLoader.PageResult.PagedList)?.let { pageResult ->
                val spaces = pageResult.items.map { it.treeSpace }
                legacyCacheUpdater.addSpaceEntitiesInOldCache(spaces)
            }
        }
    }

    override fun observeChanges(): Flow<List<SpaceListItem>> {
        return flightBuilder.observe(observer, cacheToModelConverter)
    }

    /**
     * The write runs on the IO dispatcher, and a null cursor is passed to the store unchanged.
     */
    override suspend fun putCursor(id: String, cursor: SavedCursor?): Unit = withContext(ioDispatcher) {
        preferenceStore.put(cursorKey(id), cursor)
    }

    override suspend fun getCursor(id: String): SavedCursor? = withContext(ioDispatcher) {
        preferenceStore.get(cursorKey(id))
    }
}
