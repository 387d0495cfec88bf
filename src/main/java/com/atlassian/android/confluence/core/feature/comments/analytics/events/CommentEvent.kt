package com.atlassian.android.confluence.core.feature.comments.analytics.events

/**
 * Each task string pairs with a fixed taskId. The ids do not follow declaration order (edit is
 * 1882333868, reply is 1882333869), so match them by task, never by position.
 */
open class CommentEvent(val task: String, val taskId: Int) {

    object ViewComment : CommentEvent(task = "view-page-comment", taskId = 1882333866)
    object CreateComment : CommentEvent(task = "create-page-comment", taskId = 1882333867)
    object ReplyComment : CommentEvent(task = "reply-page-comment", taskId = 1882333869)
    object EditComment : CommentEvent(task = "edit-page-comment", taskId = 1882333868)
    object DeleteComment : CommentEvent(task = "delete-page-comment", taskId = 1882333871)
    object ResolveComment : CommentEvent(task = "resolve-inline-comment", taskId = 1882333870)
}
