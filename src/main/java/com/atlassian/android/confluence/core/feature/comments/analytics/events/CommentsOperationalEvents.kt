package com.atlassian.android.confluence.core.feature.comments.analytics.events

/**
 * Each task string equals one CommentsExperience name; for example, LOAD_COMMENTS_TASK equals
 * LoadCommentExperience.name.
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
 * Each id equals the CommentEvent taskId for the same task; changing one copy alone makes them
 * disagree. They are private, so only this file can see them.
 */
private const val VIEW_COMMENT_TASK_ID = 1882333866
private const val DELETE_COMMENT_TASK_ID = 1882333871
private const val CREATE_COMMENT_TASK_ID = 1882333867
private const val REPLY_COMMENT_TASK_ID = 1882333869
private const val RESOLVE_COMMENT_TASK_ID = 1882333870
private const val EDIT_COMMENT_TASK_ID = 1882333868
