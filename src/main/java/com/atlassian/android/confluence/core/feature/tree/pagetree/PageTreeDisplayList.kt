/*
 * Bundles the tree nodes to display with an optional home page and whether drag destinations are
 * enabled.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode

data class PageTreeDisplayList(
    val list: List<TreeNode>,
    val homePage: TreePage?,
    val dragDestinationsEnabled: Boolean
)
