/*
 * Describes which notification action was requested: each subtype carries the notification id,
 * page id and retry flag, and the reply and comment-like subtypes add comment data.
 * immediateAction defaults to true, but reply and comment like return their retry flag instead, so
 * for them only a retry counts as immediate. The commentId extension reads the comment id from
 * those two subtypes and returns null for the others.
 */
package com.atlassian.android.confluence.core.notification

sealed class PushActionDetails {
    abstract val notificationId: String
    abstract val retry: Boolean
    abstract val pageId: Long

    open val immediateAction: Boolean = true

    data class LikePushAction(
        override val notificationId: String,
        override val retry: Boolean,
        override val pageId: Long
    ) : PushActionDetails()

    data class SavePushAction(
        override val notificationId: String,
        override val retry: Boolean,
        override val pageId: Long
    ) : PushActionDetails()

    data class ReplyPushAction(
        override val notificationId: String,
        override val retry: Boolean,
        override val pageId: Long,
        val commentId: Long,
        val comment: String
    ) : PushActionDetails() {
        override val immediateAction: Boolean
            get() = retry
    }

    data class CommentLikePushAction(
        override val notificationId: String,
        override val retry: Boolean,
        override val pageId: Long,
        val commentId: Long
    ) : PushActionDetails() {
        override val immediateAction: Boolean
            get() = retry
    }

    /**
     * InAppAction also holds a commentId, but the commentId extension below still returns null for
     * it.
     */
    data class InAppAction(
        override val notificationId: String,
        override val retry: Boolean = false,
        override val pageId: Long,
        val commentId: Long
    ) : PushActionDetails()

}

val PushActionDetails.commentId get() = (this as? PushActionDetails.ReplyPushAction)?.commentId ?: (this as? PushActionDetails.CommentLikePushAction)?.commentId
