package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode

import java.util.LinkedList

private const val TAG = "MultilevelPageTreeInteractionCoordinator"

/**
 * Maps our tree to a list, depth first. We unwrap and add the children of any node whose
 * children are displayed, recursively.
 */
fun List<TreeNode>.toDisplayList(): List<TreeNode> {
    val displayList = mutableListOf<TreeNode>()
    this.forEach { node ->
        displayList.add(node)
        if (node.isLeaf) return@forEach

        // Children follow their parent directly, depth first. For example, A with displayed
        // children B and C, then D, gives [A, B, C, D]. Hidden subtrees add only their root.
        if (node is PageTreeNode && node.childrenDisplayed) {
            displayList.addAll(node.childrenList.toDisplayList())
        }
    }
    return displayList
}

internal fun List<TreeNode>.toMutableLinkedList(): LinkedList<TreeNode> = LinkedList(this)
