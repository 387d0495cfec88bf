/*
 * Holds compile-time string constants, which Java code sees as static fields of a class named
 * PageCommentsUiEventsKt because of the JvmName annotation.
 */
@file:JvmName("PageCommentsUiEventsKt")

package com.atlassian.android.confluence.core.feature.pagecomments.analytics.events

const val ATTR_ONE_EDITOR = "one-editor"

/**
 * Each comment operation has its own camel-case subject string, and const values are copied into
 * the code that uses them when it compiles.
 */
const val ACTION_SUBJECT_CREATE = "createComment"
const val ACTION_SUBJECT_EDIT = "editComment"
const val ACTION_SUBJECT_REPLY = "replyComment"
const val ACTION_SUBJECT_DELETE = "deleteComment"
const val ACTION_SUBJECT_RESOLVE = "resolveComment"
const val ACTION_SUBJECT_UNRESOLVE = "unresolveComment"
const val ACTION_SUBJECT_LIKE = "likeComment"
