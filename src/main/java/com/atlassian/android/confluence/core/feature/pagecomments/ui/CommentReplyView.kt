/*
 * Renders a nested reply in a comment thread by reusing PageCommentView and adjusting its look
 * once, at construction. The init block reads dimension resources through the dimenPixelSizeFor
 * delegates, indents the view with left and bottom padding, switches the avatar to the small size,
 * and applies pixel text sizes to the author and date labels. Two overrides of PageCommentView
 * hooks change its behaviour. The reply action is offered only for page comments or inline
 * comments without a parent, and the separator is always hidden.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.reactions.CommentReaction
import com.atlassian.android.confluence.core.feature.pagecomments.transformVisibility
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.mobilekit.module.atlaskit.components.AvatarSize
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import com.atlassian.mobilekit.module.reactions.ReactionAri

/**
 * Subclass for nested replies that adds indentation and uses smaller author details.
 */
@SuppressLint("ViewConstructor")
internal class CommentReplyView @JvmOverloads constructor(
    commentsCommunicator: CommentsCommunicator,
    commentDeepLinkProvider: CommentDeepLinkProvider,
    oneEditorEnabled: Boolean,
    reactionsEnabled: Boolean,
    likeEnabledAtSiteLevel: Boolean,
    ariBuilder: AriBuilder,
    onReactionClicked: (View, CommentReaction) -> Unit,
    onEmojiPickerRequested: (ReactionAri) -> Unit,
    quickReactionsProvider: QuickReactionsProvider,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PageCommentView(
    commentsCommunicator,
    commentDeepLinkProvider,
    oneEditorEnabled,
    reactionsEnabled,
    likeEnabledAtSiteLevel,
    ariBuilder,
    onReactionClicked,
    onEmojiPickerRequested,
    quickReactionsProvider,
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Left indent in pixels that sets the reply apart from its parent comment. It is resolved
     * through the dimenPixelSizeFor delegate from a dimension resource.
     */
    private val commentPaddingLeft: Int by dimenPixelSizeFor(R.dimen.comments_subitem_body_left_padding)
    private val commentPaddingBottom: Int by dimenPixelSizeFor(R.dimen.key_line_xsmall)
    private val authorMargin: Int by dimenPixelSizeFor(R.dimen.comments_subitem_author_padding)
    /**
     * These sizes are pixel values, so they are applied below with COMPLEX_UNIT_PX. Passing them
     * through the plain setTextSize overload would treat them as sp and scale them a second time.
     */
    private val commentAuthorTextSize: Int by dimenPixelSizeFor(R.dimen.text_size_default)
    private val commentDateTextSize: Int by dimenPixelSizeFor(R.dimen.text_size_small)

    init {
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMarginEnd(0)
        }

        // setPadding sets all four sides at once. Top and right become zero here, replacing
        // whatever padding the base view had on those sides.
        setPadding(commentPaddingLeft, 0, 0, commentPaddingBottom)

        // The base view's child references are nullable. Each adjustment is skipped when that
        // child is absent from the inflated layout.
        authorIv?.size = AvatarSize.SMALL
        authorTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, commentAuthorTextSize.toFloat())
        commentDateTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, commentDateTextSize.toFloat())
        (authorTv?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(authorMargin, authorMargin, authorMargin, 0)
    }

    /**
     * The caller's flag is combined with the comment type before it goes to transformVisibility.
     * For example, isReplyVisible true for an inline comment that has a parent still produces the
     * hidden state.
     */
    override fun setReplyVisibility(comment: PageComment, isReplyVisible: Boolean) {
        replyTv?.visibility = transformVisibility(
            isReplyVisible &&
                    (comment.isPageComment || comment.isInlineWithoutParent)
        )
    }

    /**
     * Replies never show a separator, whatever the comment is.
     */
    override fun initSeparatorVisibility() {
        separator?.visibility = View.GONE
    }
}
