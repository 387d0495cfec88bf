/*
 * Shows a flat list of TreeNode items in a RecyclerView as an indented tree. Each node's viewType
 * picks a holder through the injected provider, which gets an inflate callback bound to the
 * parent. Binding indents each row by depth. A highlight payload starts an effect whose handle
 * sits in the view tag until recycling ends it.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.util.dimenFor
import com.atlassian.android.confluence.core.common.util.view.highlight
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.android.confluence.core.feature.treeviewer.R

class TreeViewAdapter(
    private val viewHolderProvider: (ViewGroup, Int, (Int) -> View) -> TreeNodeViewHolder,
    private val context: Context,
    private val itemStartPaddingMultiplier: Int = context.dimenFor(R.dimen.treeview_item_padding_multiplier).value.toInt()
) : ListAdapter<TreeNode, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Fixed end padding for every row, read once and truncated to whole pixels.
     */
    private val padding: Int = context.resources.getDimension(R.dimen.treeview_item_padding).toInt()

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * Because this is a compound tree [viewHolderProvider] returns the base type [TreeNodeViewHolder]
     * which is extended by the other [ViewHolder]s that will be bound in  the list
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewHolderProvider(parent, viewType) { layoutId ->
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
    }

    /**
     * ViewHolder cast here is safe as the [viewHolderProvider] holds contract that
     * each view type is bound to its specific implementation of the [TreeNodeViewHolder]
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Top and bottom are read first because setPaddingRelative replaces all four sides. The
        // start padding grows with depth: displayDepth 3 with multiplier 16 gives 48 px.
        val paddingTop = holder.itemView.paddingTop
        val paddingBottom = holder.itemView.paddingBottom

        holder.itemView.setPaddingRelative(
            getItem(position).displayDepth * itemStartPaddingMultiplier,
            paddingTop,
            padding,
            paddingBottom
        )
        (holder as TreeNodeViewHolder).bindNode(getItem(position), position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        when {
            // A highlight payload only animates the existing row and skips rebinding. Any other
            // payload list, including an empty one, goes to the base call, which does a full bind.
            payloads.contains(TreeNodeVisualPayload.HighlightNeeded) -> highlightItemView(holder.itemView)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun highlightItemView(view: View) {
        // The value returned by highlight is kept in the tag so onViewRecycled can end it. The
        // lambda puts the selectable background back.
        view.tag = view.highlight(context.themeAttributeColorFor(R.attr.contentHighlightColor).value,
            context.themeAttributeColorFor(R.attr.contentBackgroundColor).value
        ) {
            view.background = ContextCompat.getDrawable(context, R.drawable.selectable_content_background)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Ending a running highlight and clearing the tag keeps a reused view from carrying the
        // effect of its previous item.
        val animator = holder.itemView.tag
        (animator as? ValueAnimator)?.end()
        holder.itemView.tag = null
    }
}
