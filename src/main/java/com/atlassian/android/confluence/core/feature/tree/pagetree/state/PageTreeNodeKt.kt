@file:JvmName("PageTreeNodeKt")

package com.atlassian.android.confluence.core.feature.tree.pagetree.state

/**
 * Builds the displayable node, collecting the ids of all ancestors from the nearest parent up to the root.
 */
internal fun PageTreeNode.toDisplayPageTreeNode(): DisplayPageTreeNode {
    // Nearest ancestor comes first and the root last; for example, a grandchild gets [parentId,
    // rootId]. A root node gets an empty list.
    val generateAncestorIdList = mutableListOf<Long>()
    var ancestor = parent
    while (ancestor != null) {
        generateAncestorIdList.add(ancestor.id)
        ancestor = ancestor.parent
    }

    return DisplayPageTreeNode(
        page = page,
        ancestors = generateAncestorIdList,
        expanded = childrenDisplayed,
        displayDepth = displayDepth,
        isLeaf = isLeaf,
        isRoot = isRoot
    )
}
