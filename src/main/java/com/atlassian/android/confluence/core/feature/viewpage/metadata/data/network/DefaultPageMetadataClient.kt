/*
 * Fetches a page's metadata over GraphQL by running ContentMetadataQuery through Apollo as an
 * RxJava Single.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.viewpage.ContentMetadataQuery

import io.reactivex.Single

class DefaultPageMetadataClient(private val apolloClient: ApolloClient) : PageMetadataClient {

    override fun getPageMetadata(pageId: Long): Single<ContentMetadataQuery.Data> {
        // The query takes the id as a string, so the Long is converted here.
        return apolloClient.rxQuery(ContentMetadataQuery(pageId.toString()))
    }
}
