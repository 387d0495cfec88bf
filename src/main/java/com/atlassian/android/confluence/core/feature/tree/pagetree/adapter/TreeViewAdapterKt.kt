/*
 * Supplies the diff rules for the tree adapter's list and the factory that maps each view type to
 * its holder. The factory returns a lambda that ignores the parent and hands the adapter's inflate
 * callback to each holder. The feature flags, emoji loader and lifecycle are captured once, and
 * only page rows receive them.
 */
@file:JvmName("TreeViewAdapterKt")

package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TreeNode>() {

    // Identity is the node id, so a node whose fields change is reported as a change, not as a
    // removal plus an insertion.
    override fun areItemsTheSame(oldItem: TreeNode, newItem: TreeNode): Boolean = oldItem.id == newItem.id

    // Contents compare by TreeNode's equals, so any differing field triggers a rebind of that row.
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TreeNode, newItem: TreeNode): Boolean = oldItem == newItem
}

fun provideViewHolderProvider(
    allowContextualCreate: Boolean,
    allowDragAndDrop: Boolean,
    showPageTitleEmoji: Boolean,
    emojiLoader: SiteEmojiLoader,
    viewLifecycle: Lifecycle,
    eventDispatcher: (MultilevelPageTreeEvent) -> Unit
): (ViewGroup, Int, (Int) -> View) -> TreeNodeViewHolder {

    // Types 1 to 7 must match the viewType values that nodes report. Any other value throws
    // IllegalStateException through error.
    return { _, viewType, layoutInflater ->
        when (viewType) {
            1 -> {
                PageTreeNodeViewItemHolder(
                    allowContextualCreate,
                    allowDragAndDrop,
                    showPageTitleEmoji,
                    layoutInflater,
                    emojiLoader,
                    viewLifecycle,
                    eventDispatcher
                )
            }

            // Types 2 and 6 only inflate a layout, while 3, 4, 5 and 7 also receive the event
            // dispatcher.
            2 -> LoadingChildrenTreeNodeViewItemHolder(
                layoutInflater
            )

            3 -> LoadMoreChildrenTreeNodeViewItemHolder(
                layoutInflater,
                eventDispatcher
            )

            4 -> LoadMoreChildrenErrorTreeNodeViewItemHolder(
                layoutInflater,
                eventDispatcher
            )

            5 -> LoadChildrenErrorTreeNodeViewItemHolder(
                layoutInflater,
                eventDispatcher
            )

            6 -> UnloadedPreviousChildrenIndicatorTreeNodeViewItemHolder(
                layoutInflater
            )

            7 -> DragDestinationTreeNodeViewItemHolder(
                layoutInflater,
                eventDispatcher
            )

            else -> error("unexpected view type received")
        }
    }
}
