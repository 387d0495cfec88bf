package com.atlassian.android.confluence.core.feature.inlinecomments.view

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentExternalReaction

/**
 * Any item whose id matches `pendingReaction.commentId` is always reported as changed so its view
 * holder is rebound.
 */
internal class InlineCommentDiffCallback(
    val oldModel: InlineCommentThreadAdapterModel,
    val newModel: InlineCommentThreadAdapterModel,
    val pendingReaction: InlineCommentExternalReaction?
) : DiffUtil.Callback() {
    private val oldList = oldModel.comments
    private val newList = newModel.comments

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The ids will remain the same for the corresponding old and new comments
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Please note - we would arrive at this point only if the ids for both are the same
        if (oldItemPosition == 0 && oldListSize != newListSize) {
            return false
        }

        val amendedOldList = oldList[oldItemPosition]
        val amendedNewList = newList[newItemPosition]

        // A pending reaction on this comment forces the viewholder to be rebound
        if (pendingReaction != null && pendingReaction.commentId == oldList[oldItemPosition].id) {
            return false
        }

        return amendedOldList == amendedNewList
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val amendedOldList = oldList[oldItemPosition]
        val amendedNewList = newList[newItemPosition]

        // if the header comment is unchanged and only the number of replies differs
        return if (oldItemPosition == 0 && amendedOldList == amendedNewList && oldModel.replies.size != newModel.replies.size) {
            HeaderPayload.OnlyReplyCountChanged
        } else if (diffIsOnlyLikeStatus(amendedOldList, amendedNewList)) {
            HeaderPayload.OnlyLikeStatusChanged
        } else if (pendingReaction != null && pendingReaction.commentId == oldList[oldItemPosition].id) {
            HeaderPayload.ReactionPending
        } else {
            null
        }
    }
}
