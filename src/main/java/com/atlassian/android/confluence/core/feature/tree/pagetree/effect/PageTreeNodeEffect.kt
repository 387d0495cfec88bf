/*
 * Defines the node-level effects of the page tree as a sealed subtype of MultilevelPageTreeEffect;
 * each of its four cases carries a target DisplayPageTreeNode and an optional home TreePage.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode

sealed class PageTreeNodeEffect : MultilevelPageTreeEffect() {
    /**
     * homePage is nullable in every case, so handlers must cope with no home page.
     */
    data class ToggleNode(val node: DisplayPageTreeNode, val homePage: TreePage?) :
        PageTreeNodeEffect()

    data class LoadMoreChildren(val node: DisplayPageTreeNode, val homePage: TreePage?) :
        PageTreeNodeEffect()

    data class RetryLoadMoreChildren(val node: DisplayPageTreeNode, val homePage: TreePage?) :
        PageTreeNodeEffect()

    data class RetryExpandNode(val node: DisplayPageTreeNode, val homePage: TreePage?) :
        PageTreeNodeEffect()
}
