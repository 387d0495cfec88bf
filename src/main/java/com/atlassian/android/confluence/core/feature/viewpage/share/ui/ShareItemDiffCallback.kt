package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same row when their ids match, and unchanged when they are equal.
 */
class ShareItemDiffCallback : DiffUtil.ItemCallback<ShareViewItem>() {

    override fun areItemsTheSame(oldItem: ShareViewItem, newItem: ShareViewItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ShareViewItem, newItem: ShareViewItem): Boolean = oldItem == newItem
}
