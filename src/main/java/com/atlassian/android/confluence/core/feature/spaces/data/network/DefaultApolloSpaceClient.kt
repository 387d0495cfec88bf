/*
 * Sends a SpaceHomepageQuery through the injected ApolloClient and returns the response as an
 * RxJava Single for the provider layer to map.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.space.SpaceHomepageQuery
import io.reactivex.Single

class DefaultApolloSpaceClient(
    private val apolloClient: ApolloClient
) : ApolloSpaceClient {

    /**
     * Input.fromNullable marks the variable as defined, so with a non-null spaceKey the query
     * always carries the key.
     */
    override fun getSpaceHomepageId(
        spaceKey: String
    ): Single<SpaceHomepageQuery.Data> =
        apolloClient.rxQuery(
            SpaceHomepageQuery(
                key = Input.fromNullable(spaceKey)
            )
        )

}
