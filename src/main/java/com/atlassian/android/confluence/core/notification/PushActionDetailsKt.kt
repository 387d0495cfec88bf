/*
 * Gets the comment id from reply and comment-like push actions, and null for every other action.
 */
package com.atlassian.android.confluence.core.notification

fun PushActionDetails.getCommentId(): Long? = when (this) {
    is PushActionDetails.ReplyPushAction -> commentId
    is PushActionDetails.CommentLikePushAction -> commentId
    else -> null
}
