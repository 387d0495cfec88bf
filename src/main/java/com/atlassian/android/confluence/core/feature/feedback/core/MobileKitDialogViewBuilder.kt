/*
 * Chained setters, each returning the builder, store string resource ids and click listeners;
 * build() turns them into views. The title and message go into a vertical LinearLayout added to
 * the container's dialogContainer. Both buttons are already in the container layout and are hidden
 * if their text id was never set. Each call to build() inflates new views.
 */
package com.atlassian.android.confluence.core.feature.feedback.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.atlassian.android.confluence.core.feature.feedback.databinding.MkFeedbackDialogContainerBinding
import com.atlassian.android.confluence.core.feature.feedback.databinding.MkFeedbackDialogContentBinding
import com.atlassian.android.confluence.core.feature.feedback.databinding.MkFeedbackDialogTitleBinding

/**
 * Builds the view of a feedback dialog: a title, a message and up to two buttons. Parts that
 * are not set are left out.
 */
class MobileKitDialogViewBuilder(
    private val inflater: LayoutInflater,
    private val container: ViewGroup?
) {
    /**
     * Zero marks every id here as unset, because a valid resource id is never 0.
     */
    @StringRes
    private var titleId = 0

    @StringRes
    private var messageId = 0

    @StringRes
    private var positiveTextId = 0
    private var positiveListener: View.OnClickListener? = null

    @StringRes
    private var negativeTextId = 0
    private var negativeListener: View.OnClickListener? = null

    fun title(@StringRes titleId: Int) = apply { this.titleId = titleId }

    fun message(@StringRes messageId: Int) = apply { this.messageId = messageId }

    fun positiveButton(@StringRes textId: Int, listener: View.OnClickListener) = apply {
        positiveTextId = textId
        positiveListener = listener
    }

    fun negativeButton(@StringRes textId: Int, listener: View.OnClickListener) = apply {
        negativeTextId = textId
        negativeListener = listener
    }

    fun build(): View {
        // Inflated without attaching, so the returned root is not yet in container, which only
        // supplies layout params.
        val containerBinding = MkFeedbackDialogContainerBinding.inflate(inflater, container, false)
        val body = LinearLayout(inflater.context)
        body.orientation = LinearLayout.VERTICAL
        containerBinding.dialogContainer.addView(body)

        if (titleId != 0) {
            // This two-argument inflate attaches the title to body itself, while the message is
            // inflated detached and added by hand; the title therefore comes first.
            MkFeedbackDialogTitleBinding.inflate(inflater, body).title.setText(titleId)
        }
        if (messageId != 0) {
            val contentBinding = MkFeedbackDialogContentBinding.inflate(inflater, body, false)
            contentBinding.message.setText(messageId)
            body.addView(contentBinding.root)
        }

        with(containerBinding.positiveBtn) {
            if (positiveTextId != 0) {
                setText(positiveTextId)
                setOnClickListener(positiveListener)
            } else {
                // GONE rather than INVISIBLE, so an unused button takes no space.
                visibility = View.GONE
            }
        }
        with(containerBinding.negativeBtn) {
            if (negativeTextId != 0) {
                setText(negativeTextId)
                setOnClickListener(negativeListener)
            } else {
                visibility = View.GONE
            }
        }
        return containerBinding.root
    }
}
