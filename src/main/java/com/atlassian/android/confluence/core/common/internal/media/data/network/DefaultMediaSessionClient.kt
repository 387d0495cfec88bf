/*
 * Fetches download and upload media sessions for a content id by sending GraphQL queries through
 * Apollo, each returned as an Rx Single via rxQuery.
 */
package com.atlassian.android.confluence.core.common.internal.media.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.media.DownloadMediaSessionQuery
import com.atlassian.android.confluence.core.common.media.UploadMediaSessionQuery
import com.atlassian.android.confluence.core.external.graphql.rxQuery

import io.reactivex.Single

class DefaultMediaSessionClient(private val apolloClient: ApolloClient) : MediaSessionClient {

    /**
     * These queries pass no request options, unlike the collection request, which sets its own
     * cache policy.
     */
    override fun requestDownloadMediaSession(contentId: String): Single<DownloadMediaSessionQuery.Data> {
        return apolloClient.rxQuery(DownloadMediaSessionQuery(contentId))
    }

    override fun requestUploadMediaSession(contentId: String): Single<UploadMediaSessionQuery.Data> {
        return apolloClient.rxQuery(UploadMediaSessionQuery(contentId))
    }
}
