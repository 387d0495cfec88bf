/*
 * Wrapper class that holds one PageTreeNode, exposed as node.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode

class EndRequestMoreChildrenFor(val node: PageTreeNode)
