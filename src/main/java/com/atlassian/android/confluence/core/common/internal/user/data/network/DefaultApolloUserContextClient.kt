/*
 * Apollo-backed user context fetch that lets repeated calls within an hour be answered from
 * Apollo's HTTP cache.
 */
package com.atlassian.android.confluence.core.common.internal.user.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.atlassian.android.confluence.core.common.internal.user.UserContextQuery
import com.atlassian.android.confluence.core.external.graphql.rxQuery

import io.reactivex.Single

import java.util.concurrent.TimeUnit

internal class DefaultApolloUserContextClient(
    private val apolloClient: ApolloClient
) : ApolloUserContextClient {

    override fun getUserContext(): Single<UserContextQuery.Data> {
        return execute(UserContextQuery())
    }

    private fun execute(query: UserContextQuery): Single<UserContextQuery.Data> {
        return apolloClient.rxQuery(query) {
            // CACHE_FIRST returns a cached response while it is younger than CACHE_TIMEOUT, which
            // is 60 minutes, and otherwise goes to the network.
            httpCachePolicy(HttpCachePolicy.CACHE_FIRST.expireAfter(CACHE_TIMEOUT, TimeUnit.MINUTES))
        }
    }

}
