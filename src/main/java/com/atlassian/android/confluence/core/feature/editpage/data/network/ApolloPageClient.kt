package com.atlassian.android.confluence.core.feature.editpage.data.network

import com.atlassian.android.confluence.core.feature.viewpage.AdfOrHtmlPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.BatchADFandHTMLPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.BatchHTMLPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.HtmlPageBodyQuery
import io.reactivex.Single

/**
 * Page IDs are taken as Longs here and sent as strings. The batch methods send one query for the
 * whole list, and an empty list still issues that query.
 */
interface ApolloPageClient {

    /**
     * Retrieves the HTML format of a page body.
     *
     * @param pageId a page id
     */
    fun getHtmlBody(pageId: Long): Single<HtmlPageBodyQuery.Data>

    /**
     * Retrieves the ADF and HTML formats of a single page body.
     *
     * @param pageId a page id
     */
    fun getAdfOrHtmlBody(pageId: Long): Single<AdfOrHtmlPageBodyQuery.Data>

    /**
     * Retrieves the HTML format of page bodies.
     *
     * @param pageIds a list of page IDs
     */
    fun getHTMLBodies(pageIds: List<Long>): Single<BatchHTMLPageBodyQuery.Data>

    /**
     * Retrieves the ADF and HTML formats of page bodies.
     *
     * @param pageIds a list of page IDs
     */
    fun getADForHtmlBodies(pageIds: List<Long>): Single<BatchADFandHTMLPageBodyQuery.Data>
}
