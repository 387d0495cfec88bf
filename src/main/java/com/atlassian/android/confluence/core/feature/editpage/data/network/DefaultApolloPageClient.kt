/*
 * Implements each page body lookup with one rxQuery call. Numeric ids are turned into the strings
 * the queries take. The single lookups send one id, and the batch lookups send a list.
 */
package com.atlassian.android.confluence.core.feature.editpage.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.viewpage.AdfOrHtmlPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.BatchADFandHTMLPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.BatchHTMLPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.HtmlPageBodyQuery
import io.reactivex.Single

internal class DefaultApolloPageClient(
    private val apolloClient: ApolloClient
) : ApolloPageClient {
    override fun getHtmlBody(pageId: Long): Single<HtmlPageBodyQuery.Data> =
        apolloClient.rxQuery(HtmlPageBodyQuery(pageId.toString()))

    override fun getAdfOrHtmlBody(pageId: Long): Single<AdfOrHtmlPageBodyQuery.Data> =
        apolloClient.rxQuery(AdfOrHtmlPageBodyQuery(pageId.toString()))

    override fun getHTMLBodies(pageIds: List<Long>): Single<BatchHTMLPageBodyQuery.Data> =
        apolloClient.rxQuery(BatchHTMLPageBodyQuery(pageIds = pageIds.map { it.toString() }, blogIds = pageIds.map { it.toString() }))

    override fun getADForHtmlBodies(pageIds: List<Long>): Single<BatchADFandHTMLPageBodyQuery.Data> =
        apolloClient.rxQuery(BatchADFandHTMLPageBodyQuery(pageIds = pageIds.map { it.toString() }, blogIds = pageIds.map { it.toString() }))
}
