/*
 * Suspending Apollo implementation of SuggestedSpacesSingleFlavorClient that runs an argument-free
 * SuggestedSpacesSingleFlavorQuery through rxQuery and waits for its single result.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesSingleFlavorQuery
import kotlinx.coroutines.rx2.await

class ApolloSuggestedSpacesSingleFlavorClient(private val apolloClient: ApolloClient) : SuggestedSpacesSingleFlavorClient {
    /**
     * The await call suspends until the Single emits, and any query error is thrown from this call
     * rather than returned.
     */
    override suspend fun getSuggestedSpaces(): SuggestedSpacesSingleFlavorQuery.Data =
        apolloClient.rxQuery(SuggestedSpacesSingleFlavorQuery()).await()
}
