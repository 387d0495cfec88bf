/*
 * Retrofit endpoints for link search: recent views come from a GraphQL POST with a raw body, while
 * Jira and Confluence searches post a ProductSiteSearchRequest to the same advanced search path
 * and differ only in the response type parsed.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SearchResultsApi {

    @POST("graphql")
    @JvmSuppressWildcards
    suspend fun getMostRecentViews(@Body query: RequestBody): SearchResultsResponse

    @POST("gateway/api/xpsearch-aggregator/search/v2/advanced")
    @JvmSuppressWildcards
    suspend fun jiraSearch(@Body request: ProductSiteSearchRequest): JiraSearchResultsResponse

    @POST("gateway/api/xpsearch-aggregator/search/v2/advanced")
    @JvmSuppressWildcards
    suspend fun confluenceSearch(@Body request: ProductSiteSearchRequest): ConfluenceSearchResultsResponse
}
