/*
 * Fetches saved pages by running SavesQuery through the Apollo client as an Rx Single, one page
 * per call.
 */
package com.atlassian.android.confluence.core.feature.saves.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.saves.SavesQuery

import io.reactivex.Single

internal class DefaultSavesClient(private val apolloClient: ApolloClient) :
    ApolloSavesClient {

    override fun getSavedPages(after: String?): Single<SavesQuery.Data> {
        // A null cursor is passed through as the query input, which the provider uses to fetch
        // from the start.
        return apolloClient.rxQuery(SavesQuery(Input.fromNullable(after)))
    }
}
