/*
 * Stars or unstars a page by running a FlightControl mutation. The local page row gets the
 * requested starred flag, and the matching favourite or unfavourite GraphQL mutation is sent
 * through Apollo. If the result is an error, the row is set back to the opposite flag. Every stage
 * returns an empty Normalizable list, so the updater is never handed normalized records from this
 * flow.
 */
package com.atlassian.android.confluence.core.feature.starred.usecase

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.viewpage.action.FavouritePageMutation
import com.atlassian.android.confluence.core.feature.viewpage.action.UnFavouritePageMutation
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StarPageUseCase(
    flightControl: FlightControl,
    private val updater: UpserterCacheUpdater,
    private val apolloClient: ApolloClient,
    private val pageEntityDao: PageEntityDao,
    @Io private val dispatcher: CoroutineDispatcher
) {

    /**
     * Built once per use case instance and shared by every setStarred call; typed for a Unit
     * network result.
     */
    private val flightBuilder: FlightBuilder<Unit, List<PageWithSpace>> = flightControl.builder()

    /**
     * Runs the whole flight on the injected IO dispatcher and returns whatever the builder's
     * mutation call returns.
     */
    suspend fun setStarred(pageId: String, starred: Boolean) = withContext(dispatcher) {
        flightBuilder.mutation(object : NetworkRequester<Unit> {
            override suspend fun requestFromNetwork(incompleteProjections: List<Normalizable>): NetworkResponse<Unit> {
                return sendMutation(starred, pageId)
            }
        }, object : ResponseNormalizer<Unit> {
            override suspend fun normalize(
                response: Unit,
                parentInfo: String,
                index: Int
            ): List<Normalizable> {
                // The mutation result is reduced to Unit, so there is nothing to normalize.
                return emptyList()
            }
        }, updater,
            localPredicter = object : MutationLocalPredicter {
                override suspend fun predict(): List<Normalizable> {
                    // Writes the requested state straight to the page table so the local row
                    // reflects it without waiting for the network.
                    pageEntityDao.updateStarred(pageId, starred)
                    return emptyList()
                }
            },
            mutationPostProcessor = object : MutationPostProcessor<Unit> {
                override suspend fun postProcess(result: OperationResult<Unit>): List<Normalizable> {
                    // Hands the outcome to the rollback logic below, capturing this call's pageId
                    // and starred values.
                    postProcess(result, pageId, starred)
                    return emptyList()
                }
            })
    }

    private suspend fun sendMutation(starred: Boolean, pageId: String): NetworkResponse<Unit> {
        // Picks the mutation from the requested state: true favourites the page, false
        // unfavourites it.
        val mutationCall = if (starred) {
            apolloClient.mutate(FavouritePageMutation(pageId))
        } else {
            apolloClient.mutate(UnFavouritePageMutation(pageId))
        }

        return mutationCall.await().toNetworkResponse().run {
            // Maps any non-null data to Unit and keeps the errors, so a response with null data
            // and errors becomes NetworkResponse(null, errors).
            NetworkResponse(takeIf { data != null }?.data?.let { Unit }, errors)
        }
    }

    private suspend fun postProcess(
        result: OperationResult<Unit>,
        pageId: String,
        starred: Boolean
    ) {
        // On any listed error the flag is inverted back, so a failed star request (starred = true)
        // writes false to the row.
        when (result) {
            is OperationResult.Success -> {
                /*No-op*/
            }
            is OperationResult.ProtocolError,
            is OperationResult.GraphQLApplicationError,
            is OperationResult.HttpApplicationError -> {
                pageEntityDao.updateStarred(pageId, !starred)
            }
        }
    }
}
