/*
 * Implements the saved-pages fetch by running the saves GraphQL query through an Apollo client and
 * returning the result as an Rx Single.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.saves.SavesQuery
import io.reactivex.Single

class DefaultSavesClient(
    private val apolloClient: ApolloClient
) : ApolloSavesClient {

    override fun getSavedPages(after: String?): Single<SavesQuery.Data> {
        // The cursor becomes the query's after input; requestRestartSaved passes null here for a
        // fresh load.
        return apolloClient.rxQuery(SavesQuery(Input.fromNullable(after)))
    }
}
