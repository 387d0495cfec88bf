/*
 * Pairs a comment id with a chosen emoji id and its drawable resource.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.state

data class InlineCommentExternalReaction(
    val commentId: Long,
    val emojiId: String,
    val drawableRes: Int,
)
