/*
 * Contract for a page tree source. It streams display lists and offers suspend operations to load
 * a space's root pages or the tree around a page, expand or toggle nodes, load more children or
 * siblings, and switch drag destinations on or off.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.MultilevelPageTreeResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.SpaceRootLevelPagesResult
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode

import kotlinx.coroutines.flow.Flow

interface MultilevelPageTreeProvider {
    /**
     * Emits the same PageTreeDisplayList type that
     * MultilevelPageTreeInteractionCoordinator.displayListFlow produces.
     */
    fun streamDisplayList(): Flow<PageTreeDisplayList>
    suspend fun spaceRootLevelPages(spaceKey: String): SpaceRootLevelPagesResult
    suspend fun pageTreeForPageInSpaceAsync(pageId: Long, spaceKey: String): MultilevelPageTreeResult
    suspend fun toggleNode(
        node: DisplayPageTreeNode,
        spaceHomePageId: Long?
    )

    suspend fun expandNode(
        node: DisplayPageTreeNode,
        spaceHomePageId: Long?
    )

    suspend fun requestMoreChildrenOf(
        node: DisplayPageTreeNode,
        spaceHomePageId: Long?
    )

    suspend fun getPreviousSiblingsOfFirstChild(
        node: DisplayPageTreeNode,
        spaceHomePageId: Long?
    )

    suspend fun getFollowingSiblingsOfLastChild(
        node: DisplayPageTreeNode,
        spaceHomePageId: Long?
    )

    suspend fun enableDragDestinations()
    suspend fun disableDragDestinations()
}
