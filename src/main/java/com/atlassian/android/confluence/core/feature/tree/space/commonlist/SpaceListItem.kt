package com.atlassian.android.confluence.core.feature.tree.space.commonlist

import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace

/**
 * A common model that represents a space that can be displayed in a list with [SpaceListAdapter]
 */
data class SpaceListItem(
    val treeSpace: TreeSpace,
    val isStarred: Boolean,
    val totalCurrentPages: Int?
) {
    // For the diffing algorithm
    val id get() = treeSpace.id
    // For any displaying in the row
    val key get() = treeSpace.key
    // For any loading of image url in the row
    val logoUrl get() = treeSpace.logoUrl
    // For any displaying in the row
    val name get() = treeSpace.name
}
