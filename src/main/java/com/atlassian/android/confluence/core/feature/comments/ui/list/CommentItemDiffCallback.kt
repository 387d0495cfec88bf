package com.atlassian.android.confluence.core.feature.comments.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

/**
 * Rows are matched by comment id. When only the like state differs, the new comment is the change
 * payload, so the row refreshes its like views instead of a full bind.
 */
class CommentItemDiffCallback : DiffUtil.ItemCallback<Comment>() {

    override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: Comment, newItem: Comment): Any? =
        if (oldItem.copy(liked = newItem.liked, likeCount = newItem.likeCount) == newItem) newItem else null
}
