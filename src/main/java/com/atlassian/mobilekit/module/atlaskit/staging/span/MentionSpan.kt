package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.text.TextPaint
import android.view.View
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * A mention of a user: the current user's own mentions are drawn white on blue, other users' blue on grey, and the
 * mention of a user without access to the content grey; pressing it darkens its background.
 */
abstract class MentionSpan(
    context: Context,
    private val isSelf: Boolean,
    private val hasAccess: Boolean = true
) : android.text.style.ClickableSpan(), ClickableSpan {

    interface OnMentionClickListener {
        fun onMentionClick(userHandle: String)
    }

    private val selfText = context.getColor(R.color.N0)
    private val selfBackground = context.getColor(R.color.B400)
    private val selfPressedBackground = context.getColor(R.color.B500)
    private val otherText = context.getColor(R.color.B400)
    private val otherBackground = context.getColor(R.color.N20)
    private val otherPressedBackground = context.getColor(R.color.N30)
    private val noAccessText = context.getColor(R.color.N500)
    private var pressed = false

    abstract override fun onClick(view: View)

    override fun setPressed(isPressed: Boolean) {
        pressed = isPressed
    }

    override fun isPressed(): Boolean = pressed

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        when {
            isSelf -> {
                ds.color = selfText
                ds.bgColor = if (pressed) selfPressedBackground else selfBackground
            }
            hasAccess -> {
                ds.color = otherText
                ds.bgColor = if (pressed) otherPressedBackground else otherBackground
            }
            else -> {
                ds.color = noAccessText
                ds.bgColor = if (pressed) otherPressedBackground else otherBackground
            }
        }
    }
}
