/*
 * Lists the side effects the inline comment update function can request: loading and navigating a
 * thread, resolving, replying and liking.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effect

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.mobilekit.module.editor.content.Content

sealed class InlineCommentEffect {
    // bootstrap
    data class LoadInlineComment(val inlineMarkerRef: String) : InlineCommentEffect()
    data class NavigateCommentThread(val markerRefIndex: Int) : InlineCommentEffect()
    // resolving
    data class ResolveInlineComment(
        val markerRef: String,
        val commentId: Long,
        val resolved: Boolean,
        val index: Int
    ) : InlineCommentEffect()

    // replies

    data class SubmitReply(val parent: Comment, val replyContent: Content) : InlineCommentEffect() {
        /**
         * Returns a fixed string, so logging this effect never prints the parent comment or reply
         * content.
         */
        override fun toString() = "SubmitReply(██)"
    }

    // like

    data class RequestLikeToggleFor(val comment: Comment) : InlineCommentEffect() {
        /**
         * Likewise keeps the comment out of logs.
         */
        override fun toString() = "RequestLikeToggleFor(██)"
    }
}
