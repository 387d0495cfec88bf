package com.atlassian.android.confluence.core.feature.notifications.view

import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider.CommentBody

/**
 * What the loaded comments of a page say about one comment of a notification: its body, or that
 * the page's comments do not hold it.
 */
sealed class CommentBodyUpdate {
    abstract val commentId: Long
}

data class CommentBodyPresent(override val commentId: Long, val body: CommentBody) : CommentBodyUpdate()

data class CommentBodyMissing(override val commentId: Long) : CommentBodyUpdate()
