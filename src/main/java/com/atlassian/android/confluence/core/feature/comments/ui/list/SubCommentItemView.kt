/*
 * Restyles the shared comment row for replies: a smaller avatar, smaller author and date text, a
 * left indent, tighter author margins and no separator. All styling happens once in init, on views
 * the base layout provides. renderReplyButton narrows when the reply label shows.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.list

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoaderDelegate
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.ui.CommentPresenter
import com.atlassian.android.confluence.core.feature.comments.ui.scroll.CommentScrollHelper
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.mobilekit.module.atlaskit.components.AvatarSize
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

class SubCommentItemView @JvmOverloads constructor(
    context: Context,
    commentScrollHelper: CommentScrollHelper,
    commentPresenter: CommentPresenter,
    profileCardLoaderDelegate: ProfileCardLoaderDelegate,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommentItemView(context, commentScrollHelper, commentPresenter, profileCardLoaderDelegate, attrs, defStyleAttr) {

    /**
     * These delegates are declared above init, so their values are ready when init reads them.
     */
    private val commentPaddingLeft: Int by dimenPixelSizeFor(R.dimen.comments_subitem_body_left_padding)
    private val commentPaddingBottom: Int by dimenPixelSizeFor(R.dimen.key_line_xsmall)
    private val authorMargin: Int by dimenPixelSizeFor(R.dimen.comments_subitem_author_padding)
    private val commentAuthorTextSize: Int by dimenPixelSizeFor(R.dimen.text_size_default)
    private val commentDateTextSize: Int by dimenPixelSizeFor(R.dimen.text_size_small)

    init {
        (ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)).apply {
            marginEnd = 0
        }

        // Replaces any padding from the base view with a left indent and bottom spacing only; top
        // and right are set to zero.
        setPadding(commentPaddingLeft, 0, 0, commentPaddingBottom)
        findViewById<AvatarView>(R.id.author_iv).size = AvatarSize.SMALL
        findViewById<TextView>(R.id.author_tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, commentAuthorTextSize.toFloat())

        findViewById<TextView>(R.id.comment_date_tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, commentDateTextSize.toFloat())


        findViewById<TextView>(R.id.author_tv).apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(authorMargin, authorMargin, authorMargin, 0)
        }

        // Sub-comments never draw the separator line.
        hideSeparator()
    }

    override fun renderReplyButton(comment: Comment, showReplyButton: Boolean) {
        // An inline comment that has a parent hides the label. For example, showReplyButton true,
        // isInline true and hasParent true gives false, while any non-inline comment simply
        // follows showReplyButton.
        val showReply = (showReplyButton) && (!comment.isInline || comment.isInline && !comment.hasParent)

        findViewById<TextView>(R.id.reply_tv).visibility =
            if (showReply) {
                VISIBLE
            } else {
                GONE
            }
    }
}
