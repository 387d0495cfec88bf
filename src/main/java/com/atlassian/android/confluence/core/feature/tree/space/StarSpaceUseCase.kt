/*
 * Stars or unstars a space through a FlightControl mutation, pairing a GraphQL favorite or
 * unfavorite request with local database writes. setStarred builds the mutation from anonymous
 * objects. The requester sends the Apollo mutation, and the normalizer contributes no entities.
 * The local predicter writes the requested starred flag to the space table. The post-processor
 * writes the opposite flag back when the result is one of the error kinds. All of this runs on the
 * injected IO dispatcher.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.space.FavoriteSpaceMutation
import com.atlassian.android.confluence.core.feature.space.UnFavoriteSpaceMutation
import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.builder.throwIfError
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StarSpaceUseCase(
    flightControl: FlightControl,
    private val apolloClient: ApolloClient,
    private val updater: UpserterCacheUpdater,
    private val spaceDao: SpaceEntityDao,
    @Io private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Built once per instance from the injected FlightControl and reused by every setStarred call.
     */
    private val flightBuilder: FlightBuilder<Unit, List<SpaceWithHomePage>> = flightControl.builder()

    private suspend fun sendMutation(starred: Boolean, spaceKey: String): NetworkResponse<Unit> {
        // When starred is true this picks FavoriteSpaceMutation, otherwise
        // UnFavoriteSpaceMutation; both take only the space key.
        val mutation = if (starred) FavoriteSpaceMutation(spaceKey) else UnFavoriteSpaceMutation(spaceKey)
        // Suspends until Apollo returns the response, then converts it into the flight-control
        // response type.
        val response = apolloClient.mutate(mutation).await().toNetworkResponse()
        // Only whether data came back matters, not its content
        return NetworkResponse(response.data?.let { Unit }, response.errors)
    }

    /**
     * Stars or unstars the space, updating the local copy first and reverting it when the request fails.
     *
     * @return OperationResult<Unit>
     */
    suspend fun setStarred(spaceKey: String, starred: Boolean): OperationResult<Unit> = withContext(dispatcher) {
        val operationResult = flightBuilder.mutation(
            networkRequester = object : NetworkRequester<Unit> {
                // incompleteProjections is ignored; each call sends the same mutation for the
                // captured key and flag.
                override suspend fun requestFromNetwork(incompleteProjections: List<Normalizable>): NetworkResponse<Unit> {
                    return sendMutation(starred, spaceKey)
                }
            },
            normalizer = object : ResponseNormalizer<Unit> {
                override suspend fun normalize(
                    response: Unit,
                    parentInfo: String,
                    index: Int
                ): List<Normalizable> {
                    // The mutation yields no entities to store, so the cache updater receives
                    // nothing from the response.
                    return listOf()
                }
            },
            cacheUpdater = updater,
            localPredicter = object : MutationLocalPredicter {
                override suspend fun predict(): List<Normalizable> {
                    // Writes the requested flag to the local space row; no projections are
                    // returned because the DAO call already applied the change.
                    spaceDao.updateStarred(
                        spaceKey,
                        starred
                    )
                    return emptyList()
                }
            },
            mutationPostProcessor = object : MutationPostProcessor<Unit> {
                override suspend fun postProcess(result: OperationResult<Unit>): List<Normalizable> {
                    // Delegates to the private postProcess with the captured key and flag, and
                    // hands nothing to the cache updater.
                    postProcess(result, spaceKey, starred)
                    return emptyList()
                }
            }
        )

        operationResult.throwIfError()

        operationResult
    }

    private suspend fun postProcess(result: OperationResult<Unit>, spaceKey: String, starred: Boolean) {
        when (result) {
            is OperationResult.Success -> {
                // Do nothing. The server receives our request, our work is done here
            }
            is OperationResult.ProtocolError, is OperationResult.GraphQLApplicationError, is OperationResult.HttpApplicationError -> {
                // Rollback writes the inverse of the requested flag. For example, a failed star
                // request (starred = true) leaves the row unstarred.
                spaceDao.updateStarred(
                    spaceKey,
                    !starred
                )
            }
        }
    }
}
