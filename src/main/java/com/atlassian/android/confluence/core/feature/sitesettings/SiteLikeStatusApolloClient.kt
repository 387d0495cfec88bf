/*
 * Queries web panels at the page-footer actions location through Apollo and reports likes as
 * enabled when any exist. The response passes through failOnUnAuthorizedError before its data and
 * errors are checked.
 */
package com.atlassian.android.confluence.core.feature.sitesettings

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.feature.siteconfiguration.WebPanelLocationQuery
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class SiteLikeStatusApolloClient(private val apollo: ApolloClient) {

    suspend fun isLikeEnabled(): Boolean {
        return apollo.query(WebPanelLocationQuery(location = Input.optional("atl.page.content.footer.actions")))
                .await()
                .failOnUnAuthorizedError()
                .run {
                    // Copied into a local so the null checks below can smart-cast it.
                    val data = data

                    // Null errors count as no errors, because null != false is true.
                    if (data != null && (errors?.isEmpty() != false)) {
                        // An empty panel list means likes are disabled.
                        data.webPanels.isNotEmpty()
                    } else if (data == null) {
                        // Missing data throws whether or not errors came back.
                        throw GraphqlDataException(
                                "graphQL: data from API is null or contains errors, Operation: ${operation.name().name()}, Id: ${operation.operationId()}",
                                errors.orEmpty()
                        )
                    } else {
                        // Data that arrives alongside errors is logged with the first error's
                        // message and is not thrown.
                        Sawyer.safe.wtf(
                                "SiteLikeStatusApolloClient",
                                IllegalStateException("Error while fetching like status, ${errors?.first()?.message}"),
                                "Error while fetching like status"
                        )
                        // Likes are treated as enabled when the response carries errors
                        true
                    }
                }
    }
}
