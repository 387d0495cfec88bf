/*
 * Gives each comment task a name and a numeric task id as singleton subclasses. The extension
 * functions in CommentsOperationalEvents turn one of these objects into started, completed and
 * aborted operational events, keyed by task and taskId.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics.events

/**
 * The class is open so the nested objects can extend it. Each object takes its taskId from a
 * constant in CommentsOperationalEvents.
 */
open class CommentEvent(val task: String, val taskId: Int) {

    object ViewComment : CommentEvent(task = "view-page-comment", taskId = VIEW_COMMENT_TASK_ID)
    object CreateComment : CommentEvent(task = "create-page-comment", taskId = CREATE_COMMENT_TASK_ID)
    object ReplyComment : CommentEvent(task = "reply-page-comment", taskId = REPLY_COMMENT_TASK_ID)
    object EditComment : CommentEvent(task = "edit-page-comment", taskId = EDIT_COMMENT_TASK_ID)
    object DeleteComment : CommentEvent(task = "delete-page-comment", taskId = DELETE_COMMENT_TASK_ID)
    object ResolveComment : CommentEvent(task = "resolve-inline-comment", taskId = RESOLVE_COMMENT_TASK_ID)
}
