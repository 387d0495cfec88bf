/*
 * Base holder for page tree rows. Subclasses bind a TreeNode together with its adapter position
 * each time the row is shown.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode

abstract class TreeNodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindNode(node: TreeNode, position: Int)
}
