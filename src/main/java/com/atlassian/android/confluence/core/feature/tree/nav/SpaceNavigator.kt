package com.atlassian.android.confluence.core.feature.tree.nav

import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace

/**
 * Navigation from the spaces lists, to a single space or another list type, plus back navigation.
 */
interface SpaceNavigator : TreeBackNavigator {

    /**
     * Navigate to the space with the given [spaceId].
     */
    fun navigateToSpace(spaceId: String)

    /**
     * Navigate to the specified [treeSpace].
     */
    fun navigateToSpace(treeSpace: TreeSpace)

    /**
     * Navigate to the recent spaces list
     */
    fun navigateToRecentSpaces()

    /**
     * Navigate to the starred spaces list
     */
    fun navigateToStarredSpaces()

    /**
     * Navigate to all spaces list
     */
    fun navigateToAllSpaces()
}
