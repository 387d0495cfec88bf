/*
 * Defines the suspending network contract for loading a space's multi-level page tree and its
 * paged pieces: the first tree load, follow-up loads driven by end cursors, sibling lists on
 * either side of a page, and a space's root-level pages. Each call returns a generated GraphQL
 * query's data type. Only the first tree load wraps its result, so a missing space can be told
 * apart from real data.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.network

import com.atlassian.android.confluence.core.feature.pagetree.GetPageFollowingSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.GetPagePreviousSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.GetPreviousAndFollowingSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.MultilevelPageTreeQuery
import com.atlassian.android.confluence.core.feature.pagetree.SpaceRootLevelPagesQuery

interface ApolloMultiLevelPageTreeClient {

    sealed class GetPageTreeResult {
        data class Success(val data: MultilevelPageTreeQuery.Data) : GetPageTreeResult()
        object SpaceNotFound : GetPageTreeResult()
    }

    suspend fun getPageTree(
        pageId: Long,
        spaceKey: String
    ): GetPageTreeResult


    /**
     * Each nullable end cursor names where one section of the tree resumes; the three na-prefixed
     * cursors are passed alongside the nearest-ancestor cursor.
     */
    suspend fun getSubsequentPageTree(
        pageId: Long,
        spaceKey: String,
        nearestAncestorEndCursor: String?,
        naPreviousSiblingsEndCursor: String?,
        naFollowingSiblingsEndCursor: String?,
        previousSiblingsEndCursor: String?,
        followingSiblingsEndCursor: String?,
        childrenEndCursor: String?
    ): MultilevelPageTreeQuery.Data

    suspend fun getPagePreviousSiblings(
        pageId: Long
    ): GetPagePreviousSiblingsQuery.Data

    suspend fun getPageFollowingSiblings(
        pageId: Long
    ): GetPageFollowingSiblingsQuery.Data

    suspend fun getRootLevelPages(
        spaceKey: String
    ): SpaceRootLevelPagesQuery.Data

    suspend fun getPreviousAndFollowingSiblings(
        previousPagesOfPageId: Long,
        followingPagesOfPageId: Long
    ): GetPreviousAndFollowingSiblingsQuery.Data
}
