/*
 * Defines intent extra keys and action strings under the app id prefix, plus helpers that pick the
 * reply and comment-like actions by platform version.
 */
package com.atlassian.android.confluence.core.notification

import android.os.Build
import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove

const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"

const val EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID"

const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"

const val LIKE_KEY = "LIKE_KEY"

const val COMMENT_LIKE_KEY = "COMMENT_LIKE_KEY"

const val SAVE_KEY = "SAVE_KEY"

const val REPLY_KEY = "REPLY_KEY"

const val REPLY_RETRY_KEY = "REPLY_RETRY_KEY"

/**
 * Prefix for every ACTION_ string below, so changing it changes all of them.
 */
val RESOLVED_APP_ID = "com.atlassian.android.confluence.core"

/**
 * For example, this resolves to "com.atlassian.android.confluence.core.ACTION_REPLY".
 */
val ACTION_REPLY = "$RESOLVED_APP_ID.ACTION_REPLY"
val ACTION_REPLY_IN_APP = "$RESOLVED_APP_ID.ACTION_REPLY_IN_APP"
val ACTION_REPLY_RETRY = "$RESOLVED_APP_ID.ACTION_REPLY_RETRY"

val ACTION_COMMENT_LIKE = "$RESOLVED_APP_ID.ACTION_COMMENT_LIKE"
val ACTION_COMMENT_LIKE_IN_APP = "$RESOLVED_APP_ID.ACTION_COMMENT_LIKE_IN_APP"
val ACTION_COMMENT_LIKE_RETRY = "$RESOLVED_APP_ID.ACTION_COMMENT_LIKE_RETRY"

val ACTION_LIKE = "$RESOLVED_APP_ID.ACTION_LIKE"
val ACTION_LIKE_RETRY = "$RESOLVED_APP_ID.ACTION_LIKE_RETRY"
val ACTION_SAVE = "$RESOLVED_APP_ID.ACTION_SAVE"
val ACTION_SAVE_RETRY = "$RESOLVED_APP_ID.ACTION_SAVE_RETRY"

/**
 * Returns ACTION_REPLY when isDeviceOnOrAbove accepts Android N (API 24), otherwise
 * ACTION_REPLY_IN_APP.
 */
fun getReplyAction() = if (isDeviceOnOrAbove(Build.VERSION_CODES.N)) {
    ACTION_REPLY
} else {
    ACTION_REPLY_IN_APP
}

/**
 * Uses the same version check as getReplyAction, choosing ACTION_COMMENT_LIKE or
 * ACTION_COMMENT_LIKE_IN_APP.
 */
fun getCommentLikeAction() = if (isDeviceOnOrAbove(Build.VERSION_CODES.N)) {
    ACTION_COMMENT_LIKE
} else {
    ACTION_COMMENT_LIKE_IN_APP
}
