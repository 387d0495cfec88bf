/*
 * Implements SuggestedSpacesClient with Apollo by building a SuggestedSpacesQuery from the
 * connections and limit, then running it through the rxQuery extension so the result comes back as
 * an RxJava Single.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesQuery
import io.reactivex.Single

class ApolloSuggestedSpacesClient(private val apolloClient: ApolloClient) : SuggestedSpacesClient {
    override fun getSuggestedSpaces(
        connections: Array<String>,
        limit: Int
    ): Single<SuggestedSpacesQuery.Data> {
        // The query takes a List, so the array is wrapped with asList, which gives a fixed-size
        // list view; an empty array gives an empty list.
        val connectionsInput = connections.asList()
        return apolloClient.rxQuery(SuggestedSpacesQuery(connectionsInput, limit))
    }
}
