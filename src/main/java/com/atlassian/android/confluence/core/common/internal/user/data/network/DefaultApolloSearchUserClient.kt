/*
 * Apollo-backed user search that turns the query text into a full-name filter.
 */
package com.atlassian.android.confluence.core.common.internal.user.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.internal.user.UsersQuery
import com.atlassian.android.confluence.core.external.graphql.rxQuery

import io.reactivex.Single

internal class DefaultApolloSearchUserClient(
    private val apolloClient: ApolloClient
) : ApolloSearchUserClient {

    override fun searchForUser(query: String): Single<UsersQuery.Data> {
        // The filter is built by plain string formatting, so input Ann gives user.fullname~"Ann"
        // (the %1s width of 1 adds no padding to longer text).
        return apolloClient.rxQuery(UsersQuery(USER_QUERY.format(query)))
    }
}
