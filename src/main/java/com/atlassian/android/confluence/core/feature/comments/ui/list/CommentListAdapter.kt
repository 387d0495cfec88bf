/*
 * Feeds comment lists from the presenter into a RecyclerView. The presenter calls render, which
 * either submits the model's comments or clears the list, and each bound row gets the current
 * CommentModel. Top-level comments and sub-comments use different item views, chosen from
 * isSubComment. A comment id set through highlightComment is highlighted once, on the next bind of
 * that comment. onDispose detaches from the presenter and drops the reply callback.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.list

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoaderDelegate
import com.atlassian.android.confluence.core.common.util.Disposable
import com.atlassian.android.confluence.core.feature.comments.ui.CommentPresenter
import com.atlassian.android.confluence.core.feature.comments.ui.scroll.CommentScrollHelper
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "CommentListAdapter"
private const val VIEW_TYPE_COMMENT = 0
private const val VIEW_TYPE_SUB_COMMENT = 1

class CommentListAdapter(
    private val presenter: CommentListPresenter,
    private val commentScrollHelper: CommentScrollHelper,
    private val commentPresenter: CommentPresenter,
    private val profileCardLoaderDelegate: ProfileCardLoaderDelegate,
    private var commentReplyOnClickListener: ((Comment, Int) -> Unit)?
) : ListAdapter<Comment, CommentViewHolder>(CommentItemDiffCallback()), CommentListContract.ICommentListView, Disposable {
    /**
     * Pending highlight target; cleared after the first matching bind so later rebinds do not
     * highlight it again.
     */
    private var commentIdToHighlight: Long? = null
    /**
     * Set in showComments before submitList, so rows are only bound once it holds a value.
     */
    private lateinit var commentModel: CommentModel

    init {
        // Attaching here lets the presenter render its cached model straight away if it already
        // has one.
        presenter.attachView(this)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, commentModel)

        // Runs every time position 0 is bound, so the rendered event can be logged more than once
        // for the same list.
        if (position == 0) {
            with(holder.view) {
                hideSeparator()
                commentPresenter.logPageCommentRenderedEvent(itemCount)
            }
        }

        if (commentIdToHighlight == item.id) {
            holder.view.highlight(true)
            commentIdToHighlight = null
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without a payload this is a full bind
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A partial update uses only the first payload and expects it to be a Comment.
            holder.bindViewOnUpdate((payloads[0]) as Comment)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val context = parent.context
        val view = when (viewType) {
            VIEW_TYPE_COMMENT -> CommentItemView(context, commentScrollHelper, commentPresenter, profileCardLoaderDelegate)
            else -> SubCommentItemView(context, commentScrollHelper, commentPresenter, profileCardLoaderDelegate)
        }
        return CommentViewHolder(view, commentReplyOnClickListener)
    }

    override fun getItemViewType(position: Int) = if (getItem(position).isSubComment) {
        VIEW_TYPE_SUB_COMMENT
    } else {
        VIEW_TYPE_COMMENT
    }

    override fun render(model: CommentModel) {
        if (model.showCommentList) {
            showComments(model)
        } else {
            hideComments()
        }
    }

    fun highlightComment(commentId: Long?) {
        Sawyer.unsafe.v(TAG, "highlightComment() called with: commentId = [%1d]", commentId)

        this.commentIdToHighlight = commentId
    }

    override fun onDispose() {
        // New view holders created after disposal get a null reply callback; holders already built
        // keep the reference they were given.
        presenter.detachView(true)
        commentReplyOnClickListener = null
    }

    private fun showComments(commentModel: CommentModel) {
        Sawyer.unsafe.v(TAG, "showComments() called with: commentModel size = [%1d]", commentModel.comments.size)
        this.commentModel = commentModel
        submitList(commentModel.comments)
    }

    private fun hideComments() {
        Sawyer.unsafe.v(TAG, "hideComments() called")
        // A null list clears every row.
        submitList(null)
    }
}
