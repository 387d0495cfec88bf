/*
 * Runs the user profile GraphQL query for an account id and returns its data as an Rx Single.
 * Input.fromNullable passes the id as a defined query variable, and errors from the query surface
 * through the Single.
 */
package com.atlassian.android.confluence.core.feature.profile.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.profile.UserProfileQuery

import io.reactivex.Single

class DefaultApolloUserProfileClient(
    private val apolloClient: ApolloClient
) : ApolloUserProfileClient {

    override fun getUserForProfile(accountId: String): Single<UserProfileQuery.Data> {
        val query = UserProfileQuery(Input.fromNullable(accountId))
        return apolloClient.rxQuery(query)
    }
}
