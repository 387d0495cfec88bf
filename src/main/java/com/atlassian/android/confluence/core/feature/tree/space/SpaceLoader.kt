/*
 * Loads a single space as a SpaceListItem, reading the Room cache first and going to the network
 * only when there is no cached row or its projection is unusable. On a miss, a FlightControl query
 * runs an Apollo SpaceQuery, normalizes the response into entities and upserts them. The same DAO
 * lookup and converter then build the result. On both paths the returned model comes from the
 * cache, and the legacy space cache is written only after a network load.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater
import com.atlassian.android.confluence.core.feature.space.SpaceQuery
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.toListItem
import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize as normalizeOverview
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.CacheUpdater
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.builder.throwIfError
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class SpaceLoader(
    flightControl: FlightControl,
    private val apolloClient: ApolloClient,
    private val spaceEntityDao: SpaceEntityDao,
    private val updater: UpserterCacheUpdater,
    private val legacyCacheUpdater: LegacySpaceCacheUpdater,
    private val site: Site
) {

    /**
     * Builder typed with SpaceListItem as the model and SpaceWithHomePage as the cached row.
     */
    private val flightBuilder: FlightBuilder<SpaceListItem, SpaceWithHomePage> =
        flightControl.builder()

    /**
     * The cache-hit check and the post-flight read both use this converter, so both paths project
     * a row through toListItem in the same way.
     */
    private val cacheToModelConverter: CacheToModelConverter<SpaceWithHomePage, SpaceListItem> =
        object : CacheToModelConverter<SpaceWithHomePage, SpaceListItem> {

            override suspend fun convert(cacheData: SpaceWithHomePage): ProjectionResult<SpaceListItem> =
                cacheData.toListItem()
        }

    suspend fun getSpace(spaceKey: String): SpaceListItem {
        val cachedPage = spaceEntityDao.getSpace(spaceKey)?.let { cacheToModelConverter.convert(it) }
        // A missing row (null) or an Unusable projection falls through to the network, and any
        // other result is cast to Usable.
        if (cachedPage != null && cachedPage !is ProjectionResult.Unusable) {
            return (cachedPage as ProjectionResult.Usable<SpaceListItem>).model
        }
        val flight = flightBuilder.query(
            networkRequester = object : NetworkRequester<SpaceQuery.Data> {
                override suspend fun requestFromNetwork(
                    incompleteProjections: List<Normalizable>
                ): NetworkResponse<SpaceQuery.Data> {
                    // The incompleteProjections argument is not used, and the request is always
                    // the full space query for this key.
                    return apolloClient.query(SpaceQuery(spaceKey))
                        .await()
                        .toNetworkResponse()
                }
            },
            normalizer = object : ResponseNormalizer<SpaceQuery.Data> {
                override suspend fun normalize(
                    response: SpaceQuery.Data,
                    parentInfo: String,
                    index: Int
                ): List<Normalizable> {
                    // The overview fragment is split into the space entity and its custom home
                    // page entity, with URL paths resolved against the current site.
                    val (spaceEntity, customHomeEntity) = response.space!!
                        .fragments
                        .spaceOverviewFragment
                        .normalizeOverview(site::resolveSiteUrlPath)

                    // Null entities are dropped, so the cache updater receives at most two
                    // objects.
                    return listOfNotNull(spaceEntity, customHomeEntity)
                }
            },
            cacheUpdater = object : CacheUpdater {
                override suspend fun updateCache(
                    normalizedObjects: List<Normalizable>,
                    errors: List<Error>
                ) {
                    // Passes the objects and errors unchanged to the shared upserter.
                    updater.updateCache(normalizedObjects, errors)
                }
            }
        )
        // This check runs before the cache re-read, so a failed flight stops here and never
        // reaches the forced unwraps below.
        flight.throwIfError()
        // The result is read back from the DAO rather than the response, so the returned model
        // matches what the upsert stored.
        val spaceWithHomePage = spaceEntityDao.getSpace(spaceKey)
        return (cacheToModelConverter.convert(spaceWithHomePage!!) as ProjectionResult.Usable<SpaceListItem>)
            .model
            .apply {
                // apply returns the model unchanged while also copying its treeSpace into the
                // legacy cache.
                legacyCacheUpdater.addSpaceEntitiesInOldCache(listOf(treeSpace))
            }
    }
}
