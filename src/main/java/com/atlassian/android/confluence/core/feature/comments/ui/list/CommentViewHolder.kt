/*
 * Holds one comment row. It forwards full and partial binds to its CommentItemView and routes taps
 * on the reply label to the reply callback, passing the comment and its adapter position.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "CommentViewHolder"

class CommentViewHolder(
    view: CommentItemView,
    commentReplyOnClickListener: ((Comment, Int) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    /**
     * Read through the Weak delegate, so the callback may be null when a reply is tapped, and the
     * tap is then ignored.
     */
    val listener: ((Comment, Int) -> Unit)? by Weak(commentReplyOnClickListener)

    val view: CommentItemView
        get() = itemView as CommentItemView

    fun bind(comment: Comment, commentModel: CommentModel) {
        view.bind(comment, commentModel)

        with(view.findViewById<View>(R.id.reply_tv)) {
            // Re-set on every bind so the tap refers to the comment currently shown, not one from
            // an earlier bind of this recycled holder.
            setOnClickListener { replyToComment(comment) }
        }
    }

    fun bindViewOnUpdate(comment: Comment) {
        view.bindViewOnUpdate(comment)
    }

    private fun replyToComment(comment: Comment) {
        Sawyer.safe.v(TAG, "Replying to comment at position: [%1s]", adapterPosition)
        listener?.invoke(comment, adapterPosition)
    }
}
