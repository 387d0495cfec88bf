/*
 * Fetches a page's edit data reactively. It converts the numeric page id to a string and passes
 * it, along with skipTitleAndBody, into EditPageQuery through rxQuery.
 */
package com.atlassian.android.confluence.core.feature.editpage.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery
import io.reactivex.Single

class DefaultApolloEditPageClient(
    private val apolloClient: ApolloClient
) : ApolloEditPageClient {
    override fun getPageEditBody(pageId: Long, skipTitleAndBody: Boolean): Single<EditPageQuery.Data> {
        return apolloClient.rxQuery(EditPageQuery(pageId.toString(), skipTitleAndBody))
    }
}
