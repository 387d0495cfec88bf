/*
 * Fetches a page's viewers and its content analytics over GraphQL through an Apollo client. Both
 * methods send the numeric page id as a string, await the response and pass it through the
 * unauthorized-error check. Each returns the response data, or builds a GraphqlDataException when
 * the data is null. The viewers query lets that exception reach the caller. The analytics query
 * catches it, logs it and returns data with null content instead.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.feature.viewpage.pageAnalytics.ContentAnalyticsQuery
import com.atlassian.android.confluence.core.feature.viewpage.pageAnalytics.PageAnalyticsQuery
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

interface PageAnalyticsClient {
    suspend fun getPageViewersList(pageId: Long): PageAnalyticsQuery.Data
    suspend fun getPageAnalytics(pageId: Long): ContentAnalyticsQuery.Data
}

/**
 * Log tag, used only by the fallback logging in getPageAnalytics.
 */
private const val TAG = "DefaultPageAnalyticsClient"

class DefaultPageAnalyticsClient(private val apolloClient: ApolloClient) :
        PageAnalyticsClient {

    override suspend fun getPageViewersList(pageId: Long): PageAnalyticsQuery.Data {
        val response = apolloClient.query(PageAnalyticsQuery(pageId.toString()))
                .await()
                .failOnUnAuthorizedError()

        val data = response.data
        if (data != null) {
            return data
        }

        // Reached only when data is null; the message names the operation and its id, and a null
        // errors list is passed on as empty.
        throw GraphqlDataException(
                message = "graphQL: data from API is null or contains errors" +
                        ", Operation: ${response.operation.name().name()}, Id: ${response.operation.operationId()}",
                errors = response.errors.orEmpty()
        )
    }

    override suspend fun getPageAnalytics(pageId: Long): ContentAnalyticsQuery.Data {
        // Only GraphqlDataException is caught below, so any other exception from the query, the
        // await or the unauthorized check still reaches the caller.
        try {
            val response = apolloClient.query(ContentAnalyticsQuery(pageId.toString()))
                    .await()
                    .failOnUnAuthorizedError()

            val data = response.data
            if (data != null) {
                return data
            }

            throw GraphqlDataException(
                    message = "graphQL: data from API is null or contains errors" +
                            ", Operation: ${response.operation.name().name()}, Id: ${response.operation.operationId()}",
                    errors = response.errors.orEmpty()
            )
        } catch (e: GraphqlDataException) {
            // GraphQL data errors are logged and an empty result is returned instead.
            Sawyer.safe.d(TAG, e, e.message.orEmpty())
            return ContentAnalyticsQuery.Data(content = null)
        }
    }
}
