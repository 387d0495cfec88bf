/*
 * Serves SpacesCountClient through Apollo, wrapping maxCount in a SpacesCountQuery and returning
 * the rxQuery result as a Single.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.onboarding.SpacesCountQuery

import io.reactivex.Single

class ApolloSpacesCountClient(
    private val apolloClient: ApolloClient
) : SpacesCountClient {
    /**
     * Kotlin overrides inherit the interface default, so omitting maxCount sends 1.
     */
    override fun getSpacesCount(maxCount: Int): Single<SpacesCountQuery.Data> {
        return apolloClient.rxQuery(SpacesCountQuery(Input.fromNullable(maxCount)))
    }
}
