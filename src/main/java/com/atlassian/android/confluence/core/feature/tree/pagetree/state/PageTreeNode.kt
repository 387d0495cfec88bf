package com.atlassian.android.confluence.core.feature.tree.pagetree.state

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

data class PageTreeNode(
    var page: TreePage, //TODO remove var
    var children: NodeChildren? = null,
    val parent: PageTreeNode? = null
) : TreeNode {

    //TODO do do not keep state in node - lift state up
    //Using var to represent the display state of the children list.
    //If true, children of this page node CAN be added to the UI for display.
    //If false, regardless of if any presence in the data set, children of this page node CANNOT be added to the UI for display
    var childrenDisplayed = false

    /**
     * Fixed when the node is built, so reassigning page later does not change the id.
     */
    override val id = page.id

    /**
     * A root space homepage sits at -1 so its children indent at 0. For example: homepage -1,
     * child 0, grandchild 1. The value is cached on first access.
     */
    override val displayDepth: Int by lazy {
        when {
            page.isSpaceHomepage && parent == null -> -1
            parent == null -> 0
            else -> parent.displayDepth + 1
        }
    }

    /**
     * Matches displayDepth except at a root space homepage, where this gives 0 instead of -1.
     */
    val depth by lazy {
        when {
            parent == null -> 0
            else -> parent.displayDepth + 1
        }
    }

    override val isRoot: Boolean = parent == null

    override val viewType: Int
        get() = throw UnsupportedOperationException("not displayable")

    /**
     * Only a null children value counts as a leaf. A Collapsed or empty child set still allows
     * expanding.
     */
    override val isLeaf
        get() = children == null

    /**
     * @return the updated displayed state
     */
    fun toggleChildrenDisplayState() = !childrenDisplayed.also { childrenDisplayed = !childrenDisplayed }

    /**
     * The given list can be properly represented regardless of the underlying implementation.
     */
    fun getChildrenList(): List<TreeNode> {
        // Loading and failure states show one placeholder node. Collapsed and null show nothing.
        return when (val c = children) {
            is NodeChildren.Expanded -> c.items
            is NodeChildren.OptimisticallyExpanded -> c.nodeList
            is NodeChildren.Expanding -> listOf(c.loadingChildrenNode)
            is NodeChildren.Collapsed -> emptyList()
            is NodeChildren.ExpansionFailed -> listOf(c.loadChildrenErrorNode)
            null -> emptyList()
        }
    }

    fun root(): PageTreeNode {
        var node = this
        while (!node.isRoot) {
            // isRoot is true exactly when parent is null, so this never dereferences null.
            node = node.parent!!
        }
        return node
    }

    override fun toString(): String {
        return "{ page: { Id: ${page.id}, title: ${page.title} }"
    }
}
