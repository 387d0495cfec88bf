/*
 * Resolves a page id from a space key and title by running an Apollo search for that page and
 * mapping the resulting SearchQuery.Data to its pageId, emitted as a Single.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import com.atlassian.android.confluence.core.feature.search.SearchQuery
import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient
import com.atlassian.android.confluence.core.feature.search.model.pageId
import io.reactivex.Single

class DefaultRemotePageIdProvider(private val apolloSearchClient: ApolloSearchClient):RemotePageIdProvider {
    override fun getPageId(
        spaceKey: String,
        title: String,
        skipCache: Boolean
    ): Single<Long>
    = apolloSearchClient.findPage(title, spaceKey).map(SearchQuery.Data::pageId)

}
