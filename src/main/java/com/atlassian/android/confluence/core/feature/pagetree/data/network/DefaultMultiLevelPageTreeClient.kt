/*
 * Implements the page-tree contract over an Apollo GraphQL client, turning each call into one
 * generated query and suspending until its response arrives. The first tree load awaits the raw
 * response itself so it can check authorization, throw GraphqlDataException on absent data and map
 * an absent space to SpaceNotFound. Every other call goes through the rxQuery extension and is
 * bridged to coroutines with the Rx await. Numeric page ids are sent as strings, and batch sizes
 * come from the companion constants.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.pagetree.GetPageFollowingSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.GetPagePreviousSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.GetPreviousAndFollowingSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.MultilevelPageTreeQuery
import com.atlassian.android.confluence.core.feature.pagetree.SpaceRootLevelPagesQuery
import kotlinx.coroutines.rx2.await

class DefaultMultiLevelPageTreeClient(
    private val apolloClient: ApolloClient
) : ApolloMultiLevelPageTreeClient {

    companion object {
        /**
         * Batch size sent with each sibling query, including the combined previous-and-following
         * query.
         */
        const val DEFAULT_SIBLING_QUERY_SIZE = 50
        /**
         * Batch size requested on the first tree load only; follow-up loads with cursors send no
         * size.
         */
        const val DEFAULT_PAGE_TREE_SIZE = 500
    }

    override suspend fun getPageTree(
        pageId: Long,
        spaceKey: String
    ): ApolloMultiLevelPageTreeClient.GetPageTreeResult {
        val response = apolloClient.query(
            MultilevelPageTreeQuery(
                pageId = pageId.toString(),
                spaceKey = spaceKey,
                size = Input.optional(DEFAULT_PAGE_TREE_SIZE)
            )
        )
            .await()
            .failOnUnAuthorizedError()
        // A null payload throws instead of returning. The exception message carries the operation
        // name and id, and the exception holds the response errors, or an empty list when there
        // are none.
        val data = response.data ?: throw GraphqlDataException(
            "graphQL: data from API is null or contains errors, Operation: " +
                "${response.operation.name().name()}, Id: ${response.operation.operationId()}",
            response.errors ?: emptyList()
        )
        // Data with a null space maps to SpaceNotFound rather than an exception, so callers handle
        // it as an ordinary outcome.
        return if (data.space == null) {
            ApolloMultiLevelPageTreeClient.GetPageTreeResult.SpaceNotFound
        } else {
            ApolloMultiLevelPageTreeClient.GetPageTreeResult.Success(data)
        }
    }

    override suspend fun getSubsequentPageTree(
        pageId: Long,
        spaceKey: String,
        nearestAncestorEndCursor: String?,
        naPreviousSiblingsEndCursor: String?,
        naFollowingSiblingsEndCursor: String?,
        previousSiblingsEndCursor: String?,
        followingSiblingsEndCursor: String?,
        childrenEndCursor: String?
    ): MultilevelPageTreeQuery.Data {
        // Reissues the same tree query with each of the six cursors wrapped as an optional input;
        // unlike getPageTree, no size is set here.
        return apolloClient.rxQuery(
            MultilevelPageTreeQuery(
                pageId = pageId.toString(),
                spaceKey = spaceKey,
                nearestAncestorCursor = Input.optional(nearestAncestorEndCursor),
                naPreviousSiblingsCursor = Input.optional(naPreviousSiblingsEndCursor),
                naFollowingSiblingsCursor = Input.optional(naFollowingSiblingsEndCursor),
                previousSiblingsCursor = Input.optional(previousSiblingsEndCursor),
                followingSiblingsCursor = Input.optional(followingSiblingsEndCursor),
                childrenCursor = Input.optional(childrenEndCursor)
            )
        ).await()
    }

    override suspend fun getPagePreviousSiblings(pageId: Long):
        GetPagePreviousSiblingsQuery.Data {
        return apolloClient.rxQuery(
            GetPagePreviousSiblingsQuery(
                pageId = pageId.toString(),
                size = Input.optional(DEFAULT_SIBLING_QUERY_SIZE)
            )
        )
            .await()
    }

    override suspend fun getPageFollowingSiblings(pageId: Long):
        GetPageFollowingSiblingsQuery.Data {
        return apolloClient.rxQuery(
            GetPageFollowingSiblingsQuery(
                pageId = pageId.toString(),
                size = Input.optional(DEFAULT_SIBLING_QUERY_SIZE)
            )
        )
            .await()
    }

    override suspend fun getRootLevelPages(spaceKey: String): SpaceRootLevelPagesQuery.Data {
        return apolloClient.rxQuery(
            SpaceRootLevelPagesQuery(
                spaceKey = spaceKey
            )
        )
            .await()
    }

    override suspend fun getPreviousAndFollowingSiblings(
        previousPagesOfPageId: Long,
        followingPagesOfPageId: Long
    ): GetPreviousAndFollowingSiblingsQuery.Data {
        // Unlike the single-direction sibling queries, size is passed as a plain value rather than
        // wrapped in Input, and the two ids may name different pages.
        return apolloClient.rxQuery(
            GetPreviousAndFollowingSiblingsQuery(
                previousPagesOfPageId = previousPagesOfPageId.toString(),
                followingPagesOfPageId = followingPagesOfPageId.toString(),
                size = DEFAULT_SIBLING_QUERY_SIZE
            )
        )
            .await()
    }
}
