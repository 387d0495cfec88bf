/*
 * Sealed emoji-reaction events for page comments, each keyed by comment id, so `when` expressions
 * over them can be exhaustive.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.mobilekit.module.emoji.Emoji

sealed class CommentReactionEvent : PageCommentEvent() {
    data class ExternalEmojiPicked(val commentId: Long, val emoji: Emoji) : CommentReactionEvent()
    data class ExternalReactionConsumed(val commentId: Long) : CommentReactionEvent()
}
