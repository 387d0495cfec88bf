/*
 * Builds the operational analytics events that track a comment experience. Each event has the
 * subject experience and the task string as its subject id. A CommentEvent supplies task and
 * taskId, so its started, succeeded, failed and aborted events share the same subjectId and taskId
 * attribute. The load-comments completion is the exception: it takes no CommentEvent and carries a
 * comment count instead of a task id. The file also declares the task id constants that the
 * CommentEvent objects pass to their constructor.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics.events

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

/**
 * These task strings repeat the CommentsExperience names, for example load-comments and
 * like-page-comment.
 */
private const val LOAD_COMMENTS_TASK = "load-comments"
private const val LOAD_INLINE_COMMENTS_TASK = "load-inline-comments"
private const val VIEW_INLINE_COMMENTS_TASK = "view-inline-comment"
private const val LIKE_INLINE_COMMENTS_TASK = "like-inline-comment"
private const val UNLIKE_INLINE_COMMENTS_TASK = "unlike-inline-comment"
private const val REPLY_INLINE_COMMENTS_TASK = "reply-inline-comment"
private const val LIKE_PAGE_COMMENTS_TASK = "like-page-comment"
private const val UNLIKE_PAGE_COMMENTS_TASK = "unlike-page-comment"
private const val LIKE_PAGE_FROM_COMMENTS_EDITOR_TASK = "like-page-from-comment-editor"
private const val UNLIKE_PAGE_FROM_COMMENTS_EDITOR_TASK = "unlike-page-from-comment-editor"
private const val VIEW_COMMENTS_TASK = "view-page-comment"
private const val DELETE_COMMENTS_TASK = "delete-page-comment"
private const val CREATE_COMMENTS_TASK = "create-page-comment"
private const val REPLY_COMMENTS_TASK = "reply-page-comment"
private const val EDIT_COMMENTS_TASK = "edit-page-comment"
private const val RESOLVE_COMMENTS_TASK = "resolve-inline-comment"
private const val CREATE_INLINE_COMMENTS_TASK = "create-inline-comment"
private const val UNRESOLVE_COMMENTS_TASK = "unresolve-inline-comment"
/**
 * The taskId of the CommentEvent with the same task.
 */
internal const val VIEW_COMMENT_TASK_ID = 1882333866
/**
 * Each CommentEvent object takes one of these ids. If two events shared an id, they could not be
 * told apart by the taskId attribute.
 */
internal const val DELETE_COMMENT_TASK_ID = 1882333871
internal const val CREATE_COMMENT_TASK_ID = 1882333867
internal const val REPLY_COMMENT_TASK_ID = 1882333869
internal const val RESOLVE_COMMENT_TASK_ID = 1882333870
internal const val EDIT_COMMENT_TASK_ID = 1882333868

/**
 * Every event built here uses EXPERIENCE as its subject, with STARTED, SUCCEEDED, FAILED or
 * ABORTED as its action.
 */
private const val EXPERIENCE = "experience"
private const val STARTED = "started"
private const val SUCCEEDED = "succeeded"
private const val FAILED = "failed"
private const val ABORTED = "aborted"
/**
 * These are the attribute keys. The taskId and errorMessage keys come from a CommentEvent, and
 * commentsCount is used only by the load-comments completion.
 */
private const val ATTR_TASK_ID = "taskId"
private const val ATTR_ERROR_MESSAGE = "errorMessage"
private const val ATTR_COMMENTS_COUNT = "commentsCount"

/**
 * The experience of this comment event has started; the task is the subject, with its id.
 */
internal fun CommentEvent.commentsExperienceStartEvent(): OperationalEvent = OperationalEvent(
    actionName = STARTED,
    actionSubject = EXPERIENCE,
    subjectId = task,
    attributes = mapOf(ATTR_TASK_ID to taskId)
)

/**
 * Ends the experience as succeeded or failed; a failure carries its message when there is one.
 */
internal fun CommentEvent.experienceCompletedEvent(isSuccess: Boolean, errorMessage: String?): OperationalEvent =
    OperationalEvent(
        actionName = if (isSuccess) SUCCEEDED else FAILED,
        actionSubject = EXPERIENCE,
        subjectId = task,
        attributes = if (!isSuccess && errorMessage != null) {
            // The message is added only when isSuccess is false and errorMessage is non-null.
            mapOf(ATTR_TASK_ID to taskId, ATTR_ERROR_MESSAGE to errorMessage)
        } else {
            // Success, or a failure with a null message, falls through to here. For example,
            // isSuccess = false with errorMessage = null yields just taskId, under the action
            // failed.
            mapOf(ATTR_TASK_ID to taskId)
        }
    )

/**
 * Built like the start event with the same task and taskId attribute, but with the action aborted.
 */
internal fun CommentEvent.experienceAbortedEvent(): OperationalEvent = OperationalEvent(
    actionName = ABORTED,
    actionSubject = EXPERIENCE,
    subjectId = task,
    attributes = mapOf(ATTR_TASK_ID to taskId)
)

/**
 * Ends the load-comments experience, which has no CommentEvent, with the number of comments loaded.
 */
internal fun commentsExperienceCompleteEvent(isSuccess: Boolean, commentsCount: Int): OperationalEvent =
    OperationalEvent(
        actionName = if (isSuccess) SUCCEEDED else FAILED,
        actionSubject = EXPERIENCE,
        subjectId = LOAD_COMMENTS_TASK,
        attributes = mapOf(ATTR_COMMENTS_COUNT to commentsCount)
    )
