/*
 * Fetches a page's comments through an Apollo GraphQL client and turns either of two query results
 * into one CommentsResponseWrapper. requestFromNetwork picks the plain or the reactions query by
 * the enableReactions flag. It reads the page id from the suspend provider on each call, awaits
 * the response and maps its data, passing errors through unchanged. The plain query's inline page
 * content is copied into the CommentsContent fragment shape, so both branches yield the same
 * wrapper.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.comments.CommentsDataQuery
import com.atlassian.android.confluence.core.feature.comments.CommentsDataReactionsQuery
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions
import com.atlassian.android.confluence.core.fragment.CommentsContent
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

class CommentsNetworkRequester(
    private val apolloClient: ApolloClient,
    @param:EnableReactions private val enableReactions: Boolean,
    private val pageId: suspend () -> String,
    private val isFabricRenderer: Boolean
) : NetworkRequester<CommentsResponseWrapper> {
    /**
     * incompleteProjections is not read; every call fetches the whole comment set.
     */
    override suspend fun requestFromNetwork(incompleteProjections: List<Normalizable>): NetworkResponse<CommentsResponseWrapper> {
        return if (!enableReactions) {
            val response = apolloClient.query(getCommentsQuery(pageId(), isFabricRenderer))
                .await()
                .toNetworkResponse()
            // When the response has no data, the result carries null data together with whatever
            // errors came back.
            NetworkResponse(response.data?.let { mapCommentsQueryData(it) }, response.errors)
        } else {
            val response = apolloClient.query(getCommentsReactionsQuery(pageId(), isFabricRenderer))
                .await()
                .toNetworkResponse()
            NetworkResponse(response.data?.let { mapCommentsReactionQueryData(it) }, response.errors)
        }
    }

    /**
     * Comments are wrapped without reactions; content goes through the commentsContent extension
     * below.
     */
    private fun mapCommentsQueryData(data: CommentsDataQuery.Data): CommentsResponseWrapper {
        // Null comment nodes are dropped, and a missing comments list becomes an empty list, so
        // the wrapper never holds null comments.
        return CommentsResponseWrapper(
            data.commentsContent(),
            data.comments?.nodes?.filterNotNull()?.map { CommentWrapper(it.fragments.adfComment) } ?: listOf()
        )
    }

    /**
     * This query already selects the CommentsContent fragment, so no copying is needed. Each
     * comment also carries its reactions fragment.
     */
    private fun mapCommentsReactionQueryData(data: CommentsDataReactionsQuery.Data): CommentsResponseWrapper {
        return CommentsResponseWrapper(
            data.fragments.commentsContent,
            data.comments?.nodes?.filterNotNull()?.map { CommentWrapper(it.fragments.adfComment, it.fragments.commentReactions) } ?: listOf()
        )
    }
}

/**
 * The commentsData query selects the page content inline rather than through the commentsContent
 * fragment, so its fields are copied into that fragment's shape.
 */
private fun CommentsDataQuery.Data.commentsContent(): CommentsContent = CommentsContent(
    content = content?.let { content ->
        CommentsContent.Content(
            contentNodes = content.contentNodes?.map { node ->
                node?.let {
                    // A null node stays null in the list rather than being filtered, unlike
                    // comment nodes.
                    CommentsContent.ContentNode(
                        id = it.id,
                        type = it.type,
                        title = it.title,
                        hasVisibleChildPages = it.hasVisibleChildPages
                    )
                }
            }
        )
    }
)
