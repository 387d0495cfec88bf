/*
 * Models where the tree screen is: still initializing, showing one kind of space list, or showing
 * a page tree.
 */
package com.atlassian.android.confluence.core.feature.tree.nav

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace

sealed class TreeLocation {

    object Initializing : TreeLocation()

    data class SpaceList(val type: SpaceListType) : TreeLocation()

    /**
     * The page and the space selection may each be null independently.
     */
    data class PageTree(
        val selectedPage: TreePage?,
        val selectedSpace: TreeSpace?,
    ) : TreeLocation()
}
