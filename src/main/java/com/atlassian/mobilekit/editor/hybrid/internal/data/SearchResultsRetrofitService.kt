/*
 * Fetches search results for the editor from the configured cloud site through one Retrofit client
 * built at construction. mostRecentViews reads a JSON query template from app assets, fills in a
 * limit and the cloud id, posts it and flattens the nested response to its activity nodes.
 * jiraItems and confluenceItems send a scoped search capped at five items, drop items that map to
 * null, and return an empty list on a NullPointerException.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import android.content.Context
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SearchResultsRetrofitService(
    private val context: Context,
    private val cloudConfig: CloudConfig,
) {

    /**
     * Built once per instance; Gson fills the response classes by reflection, and the OkHttp
     * client from cloudConfig carries every call.
     */
    private val api: SearchResultsApi = Retrofit.Builder().apply {
        baseUrl(cloudConfig.baseUrl.toString())
        addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        callFactory(cloudConfig.okHttpClient)
    }.build().create(SearchResultsApi::class.java)

    suspend fun mostRecentViews(): List<SearchResultItem> {
        // Placeholders are plain text replacements, so the limit of 200 and the raw cloud id go
        // into the template unescaped.
        val query = getQueryFromAssets(QUERY_GET_MOST_RECENT_VIEWS)
            .replace("\${limit}", "200")
            .replace("\${cloudId}", cloudConfig.cloudId)
        val body = createJsonRequestBody(query)
        val response = api.getMostRecentViews(body)

        Sawyer.unsafe.d(TAG, "Most recent views: $query : $response")

        // No try here, so any failure reaches the caller, unlike the two search methods.
        return response.data.activities.myActivities.all.nodes.map { it.toSearchResultItem() }
    }

    suspend fun jiraItems(query: String): List<SearchResultItem> {
        return try {
            val productSiteSearchRequest = ProductSiteSearchRequest(
                query = query,
                cloudId = cloudConfig.cloudId,
                scope = "jira.issue",
                limit = 5
            )
            val response = api.jiraSearch(productSiteSearchRequest)
            Sawyer.unsafe.d(TAG, "Jira search: $query : $response")
            response.results.items.mapNotNull { it.toSearchResultItem(cloudConfig.cloudId) }
        } catch (e: NullPointerException) {
            Sawyer.safe.wtf(TAG, e, "Unable to load search results for Jira")
            emptyList()
        }
    }

    suspend fun confluenceItems(query: String): List<SearchResultItem> {
        return try {
            val productSiteSearchRequest = ProductSiteSearchRequest(
                query = query,
                cloudId = cloudConfig.cloudId,
                scope = "confluence.page,blogpost",
                limit = 5
            )
            val response = api.confluenceSearch(productSiteSearchRequest)
            Sawyer.unsafe.d(TAG, "Confluence search: $query : $response")
            response.results.items.mapNotNull { it.toSearchResultItem(cloudConfig.cloudId) }
        } catch (e: NullPointerException) {
            Sawyer.safe.wtf(TAG, e, "Unable to load search results for Confluence")
            emptyList()
        }
    }

    private fun getQueryFromAssets(assetName: String): String {
        // use closes the asset stream even if reading throws; a missing asset fails at open.
        return context.assets.open(assetName).bufferedReader().use { it.readText() }
    }

    private fun createJsonRequestBody(json: String): RequestBody {
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    companion object {
        private const val TAG = "SearchResultsRetrofitService"
        private const val QUERY_GET_MOST_RECENT_VIEWS = "query_get_most_recent_views.json"
    }
}
