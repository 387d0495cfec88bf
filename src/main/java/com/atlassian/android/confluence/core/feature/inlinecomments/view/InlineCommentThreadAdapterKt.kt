/*
 * Constants, and a check that two comments differ only in their like fields.
 */
@file:JvmName("InlineCommentThreadAdapterKt")

package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

internal const val THREAD_HEADER = 0
internal const val THREAD_ITEM = 1
internal const val HIGHLIGHT_TAG = "highlightTag"

internal fun diffIsOnlyLikeStatus(oldComment: Comment, newComment: Comment): Boolean {
    // Blanking both like fields makes equality ignore them; identical comments still return false,
    // because a change in likes is also required.
    val diffComment = oldComment.copy(likeCount = 0, liked = false)
    val diffNewComment = newComment.copy(likeCount = 0, liked = false)
    return diffComment == diffNewComment &&
        (oldComment.likeCount != newComment.likeCount || oldComment.liked != newComment.liked)
}
