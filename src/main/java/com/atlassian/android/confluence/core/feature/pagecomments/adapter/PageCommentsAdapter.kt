/*
 * Shows a page's comments in a RecyclerView, diffing each submitted list by comment id and then by
 * contents. Each row is built as a top-level comment view or a reply view, depending on whether
 * the item is a reply, and both kinds go into the same holder class. When two versions of a
 * comment differ only in the like fields, only the highlight or only the top-most flag, the diff
 * callback sends a HeaderPayload and the payload bind updates just that part. Any other change
 * causes a full bind. The archived flag is set by showComments or hideComments before they submit
 * a list, and it is read on every bind.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.ScopedViewHolder
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SuspendedListAdapter
import com.atlassian.android.confluence.core.feature.comments.reactions.CommentReaction
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentReplyView
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentView
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import com.atlassian.mobilekit.module.reactions.ReactionAri

class PageCommentsAdapter(
    private val commentsCommunicator: CommentsCommunicator,
    private val commentDeepLinkProvider: CommentDeepLinkProvider,
    private val ariBuilder: AriBuilder,
    private val siteSettingsProvider: SiteSettingsProvider,
    private val reactionsEnabled: Boolean,
    private val onReactionClicked: (view: View, reaction: CommentReaction) -> Unit,
    private val onEmojiPickerRequested: (ReactionAri) -> Unit,
    private val shouldShowGuestLozenge: Boolean = false,
    private val oneEditorEnabled: Boolean = false,
    private val quickReactionsProvider: QuickReactionsProvider,
    lifecycleOwner: LifecycleOwner
) : SuspendedListAdapter<PageComment, PageCommentsAdapter.PageCommentViewHolder>(
    lifecycleOwner,
    PageCommentDiffCallback()
) {

    /**
     * Read only at bind time. Changing it does not rebind rows already on screen; they pick it up
     * on their next bind.
     */
    private var isPageArchived = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageCommentsAdapter.PageCommentViewHolder {
        // The like setting is read once per created holder, so a later change reaches only holders
        // created after it. The reply view goes into the same holder type, which takes a
        // PageCommentView.
        val commonView = if (viewType == VIEW_TYPE_COMMENT) {
            PageCommentView(
                commentsCommunicator,
                commentDeepLinkProvider,
                oneEditorEnabled,
                reactionsEnabled,
                siteSettingsProvider.isLikeEnabled(),
                ariBuilder,
                onReactionClicked,
                onEmojiPickerRequested,
                quickReactionsProvider,
                parent.context
            )
        } else {
            CommentReplyView(
                commentsCommunicator,
                commentDeepLinkProvider,
                oneEditorEnabled,
                reactionsEnabled,
                siteSettingsProvider.isLikeEnabled(),
                ariBuilder,
                onReactionClicked,
                onEmojiPickerRequested,
                quickReactionsProvider,
                parent.context
            )
        }

        return PageCommentViewHolder(commonView)
    }

    override suspend fun bindView(holder: PageCommentsAdapter.PageCommentViewHolder, position: Int) {
        val item = getItem(position)
        // Fires every time the first row is fully bound, including after scrolling back to the
        // top. It does not fire on payload-only binds, because those skip this method.
        if (position == 0) {
            logPageCommentRenderedEvent(itemCount)
        }
        holder.bind(item, isPageArchived, shouldShowGuestLozenge)
    }

    override suspend fun bindView(
        holder: PageCommentViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means the diff produced no payload, so the whole row is rebound.
        if (payloads.isEmpty()) {
            bindView(holder, position)
            return
        }

        val comment = getItem(position)

        // Merged changes can deliver several payloads at once, so each kind is checked on its own
        // rather than with else branches.
        if (payloads.contains(HeaderPayload.OnlyLikeStatusChanged)) {
            holder.bindLike(comment, isPageArchived)
        }

        if (payloads.contains(HeaderPayload.OnlyHighlightChanged)) {
            holder.bindHighlight(comment, isPageArchived)
        }

        if (payloads.contains(HeaderPayload.OnlyIsTopMostCommentChanged)) {
            holder.bindIsTopMostComment(comment)
        }
    }

    /**
     * Replies get their own view type, so RecyclerView never reuses a reply view for a top-level
     * comment or the other way round.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position).isReply) {
            VIEW_TYPE_COMMENT_REPLY
        } else {
            VIEW_TYPE_COMMENT
        }

    fun showComments(model: PageCommentState) {
        isPageArchived = model.isPageArchived
        // Any other list state leaves the current rows untouched and updates only the archived
        // flag. The log reports the size of the raw comments, not the size of the highlighted list
        // that is submitted.
        if (model.commentsState is CommentListState.LoadComments) {
            submitList(model.commentsWithHighlights)
            Sawyer.unsafe.v(
                TAG,
                "showComments() called with: commentModel size = [" +
                    "${model.commentsState.comments.size}]"
            )
        }
    }

    fun hideComments(commentModel: PageCommentState) {
        isPageArchived = commentModel.isPageArchived
        // Submitting null removes all rows.
        submitList(null)
        Sawyer.unsafe.v(TAG, "hideComments() called.")
    }

    private fun logPageCommentRenderedEvent(itemCount: Int) {
        commentsCommunicator.dispatchEvent(PageCommentEvent.CommentRendered(commentCount = itemCount))
    }

    class PageCommentDiffCallback : DiffUtil.ItemCallback<PageComment>() {
        /**
         * Identity is the id alone, so an edited comment keeps its row and is treated as a change
         * rather than a removal followed by an insert.
         */
        override fun areItemsTheSame(oldItem: PageComment, newItem: PageComment) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PageComment, newItem: PageComment) =
            oldItem == newItem

        override fun getChangePayload(oldItem: PageComment, newItem: PageComment): Any? {
            // The checks run in order and the first match wins. A change that touches two areas,
            // for example a new like together with a new highlight, matches none of them and
            // returns null, which forces a full rebind.
            return when {
                diffIsOnlyLikeStatus(oldItem, newItem) -> HeaderPayload.OnlyLikeStatusChanged
                diffIsOnlyHighlight(oldItem, newItem) -> HeaderPayload.OnlyHighlightChanged
                diffIsOnlyIsTopMostComment(oldItem, newItem) -> HeaderPayload.OnlyIsTopMostCommentChanged
                else -> null
            }
        }
    }

    /**
     * The constructor accepts only PageCommentView, so the cast in getView holds for every holder
     * this adapter creates.
     */
    class PageCommentViewHolder(view: PageCommentView) : ScopedViewHolder(view) {
        fun getView() = itemView as PageCommentView

        suspend fun bind(
            comment: PageComment,
            isPageArchived: Boolean,
            shouldShowGuestLozenge: Boolean = false
        ) {
            getView().bind(comment, isPageArchived, shouldShowGuestLozenge)
        }

        fun bindLike(comment: PageComment, isPageArchived: Boolean) {
            getView().bindLike(comment, isPageArchived)
        }

        suspend fun bindHighlight(comment: PageComment, isPageArchived: Boolean) {
            getView().bindHighlight(comment)
            // A highlight change also rebuilds the options menu, which is disabled while the page
            // is archived.
            getView().bindOptionsMenu(comment, isMenuEnabled = !isPageArchived)
        }

        fun bindIsTopMostComment(comment: PageComment) {
            getView().bindIsTopMostComment(comment)
        }
    }

    private companion object {
        private const val TAG = "PageCommentsAdapter"
        private const val VIEW_TYPE_COMMENT = 0
        private const val VIEW_TYPE_COMMENT_REPLY = 1
    }
}

/**
 * Both comments are compared with liked and likeCount reset, so only the other fields count. The
 * second check then requires a real like difference. Example: old liked=false, likeCount=2 and new
 * liked=true, likeCount=3, with everything else equal, gives true. Two identical comments give
 * false.
 */
private fun diffIsOnlyLikeStatus(comment1: PageComment, comment2: PageComment): Boolean {
    val isEqualBesidesLikeStatus = comment1.copy(liked = false, likeCount = 0) == comment2.copy(liked = false, likeCount = 0)
    val isNotEqualInLikeStatus = comment1.likeCount != comment2.likeCount ||
            comment1.liked != comment2.liked

    return isEqualBesidesLikeStatus && isNotEqualInLikeStatus
}

/**
 * The originals must differ while their copies with the highlight cleared are equal, which means
 * the highlight is the only field that changed.
 */
private fun diffIsOnlyHighlight(comment1: PageComment, comment2: PageComment): Boolean {
    return comment1 != comment2 &&
            comment1.copy(commentHighlight = null) == comment2.copy(commentHighlight = null)
}

/**
 * Same pattern as the highlight check, applied to the top-most flag.
 */
private fun diffIsOnlyIsTopMostComment(
    comment1: PageComment,
    comment2: PageComment
): Boolean {
    return comment1 != comment2 &&
            comment1.copy(isTopMostComment = false) == comment2.copy(isTopMostComment = false)
}
