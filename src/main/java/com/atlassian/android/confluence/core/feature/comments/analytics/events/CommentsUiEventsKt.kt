/*
 * Names the JVM class for these top-level constants CommentsUiEventsKt; each string is an action
 * subject id that a comment event reports.
 */
@file:JvmName("CommentsUiEventsKt")

package com.atlassian.android.confluence.core.feature.comments.analytics.events

const val ACTION_SUBJECT_CREATE = "createComment"
const val ACTION_SUBJECT_EDIT = "editComment"
const val ACTION_SUBJECT_REPLY = "replyComment"
const val ACTION_SUBJECT_DELETE = "deleteComment"
const val ACTION_SUBJECT_RESOLVE = "resolveComment"
const val ACTION_SUBJECT_UNRESOLVE = "unresolveComment"
const val ACTION_SUBJECT_LIKE = "likeComment"
