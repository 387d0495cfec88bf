package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.MultilevelPageTreeResult
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode

private const val TAG = "MultilevelPageTreeProvider"

// Maps the additional root level pages to page tree nodes, collapsed when they have children
internal fun MultilevelPageTreeResult.Success.additionalRootLevelPagesMapped(): List<PageTreeNode> =
    additionalRootLevelPages
        .map {
            // Pages with children start collapsed so they can be expanded later. Pages without
            // children get null instead.
            PageTreeNode(
                it,
                if (it.hasChildren) NodeChildren.Collapsed else null,
                null
            )
        }
