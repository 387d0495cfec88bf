/*
 * Serves SuggestedSpacesMixedFlavorsClient through Apollo, turning the Rx query into a suspend
 * call.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery

import kotlinx.coroutines.rx2.await

class ApolloSuggestedSpacesMixedFlavorsClient(
    private val apolloClient: ApolloClient
) : SuggestedSpacesMixedFlavorsClient {
    override suspend fun getSuggestedSpaces(): SuggestedSpacesMixedFlavorsQuery.Data {
        // await suspends until the Single emits the query Data and rethrows its error; cancelling
        // the coroutine disposes the subscription.
        return apolloClient.rxQuery(SuggestedSpacesMixedFlavorsQuery()).await()
    }
}
