/*
 * Fetches the media collection for a content id through Apollo and returns it as an Rx Single.
 */
package com.atlassian.android.confluence.core.common.internal.media.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.atlassian.android.confluence.core.common.media.MediaCollectionQuery
import com.atlassian.android.confluence.core.external.graphql.rxQuery

import io.reactivex.Single

import java.util.concurrent.TimeUnit

internal class MediaCollectionClient(private val apolloClient: ApolloClient) {

    fun requestCollection(contentId: String): Single<MediaCollectionQuery.Data> {
        return apolloClient.rxQuery(MediaCollectionQuery(contentId)) {
            // Cache-first with a one-day expiry: a cached response under a day old is returned
            // without a network call, and an older one is fetched again.
            httpCachePolicy(
                    HttpCachePolicy.CACHE_FIRST.expireAfter(1, TimeUnit.DAYS)
            )
        }
    }
}
