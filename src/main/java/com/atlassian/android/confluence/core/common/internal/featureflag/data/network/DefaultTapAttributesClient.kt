/*
 * Fetches tap attributes through an Apollo GraphQL query exposed as an RxJava Single, then unwraps
 * the attributes from the response data.
 */
package com.atlassian.android.confluence.core.common.internal.featureflag.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.atlassian.android.confluence.core.common.internal.featureflags.TapAttributesQuery
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class DefaultTapAttributesClient(
    private val apolloClient: ApolloClient
) : TapAttributesClient {

    override fun requestTapAttributes(): Single<TapAttributesQuery.TapAttributes> {
        return apolloClient.rxQuery(TapAttributesQuery()) {
            // Tries the network first, and cached HTTP responses expire after ONE_DAY days, which
            // is one day since ONE_DAY = 1L.
            httpCachePolicy(HttpCachePolicy.NETWORK_FIRST.expireAfter(ONE_DAY, TimeUnit.DAYS))
        }.map(TapAttributesQuery.Data::tapAttributes)
    }
}
