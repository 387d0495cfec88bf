/*
 * Defines the string names shared by the notification code: extra keys for notification, page and
 * comment ids, input keys, and action names grouped by reply, comment like, like and save. Reply
 * and comment like each have a direct, an in-app and a retry action, while like and save have only
 * direct and retry. The two getters choose between the direct and in-app names by API level.
 */
package com.atlassian.android.confluence.core.notification

import android.os.Build
import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove

internal const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"
internal const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"
internal const val EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID"
internal const val REPLY_KEY = "REPLY_KEY"
internal const val COMMENT_LIKE_KEY = "COMMENT_LIKE_KEY"
internal const val LIKE_KEY = "LIKE_KEY"
internal const val REPLY_RETRY_KEY = "REPLY_RETRY_KEY"
internal const val SAVE_KEY = "SAVE_KEY"

/**
 * Equals the prefix of every ACTION_* string below; unlike them, it is a public val rather than a
 * const.
 */
val RESOLVED_APP_ID = "com.atlassian.android.confluence.core"

/**
 * On Android 7.0 (API 24) and above the direct notification actions are used;
 * on lower versions the in-app variants are used instead.
 */
val replyAction get() = if (isDeviceOnOrAbove(Build.VERSION_CODES.N)) ACTION_REPLY else ACTION_REPLY_IN_APP
/**
 * Uses the same API 24 split as replyAction; as a getter, it checks the version on every read
 * rather than once.
 */
val commentLikeAction get() = if (isDeviceOnOrAbove(Build.VERSION_CODES.N)) ACTION_COMMENT_LIKE else ACTION_COMMENT_LIKE_IN_APP

// Reply
internal const val ACTION_REPLY = "com.atlassian.android.confluence.core.ACTION_REPLY"
internal const val ACTION_REPLY_IN_APP = "com.atlassian.android.confluence.core.ACTION_REPLY_IN_APP"
internal const val ACTION_REPLY_RETRY = "com.atlassian.android.confluence.core.ACTION_REPLY_RETRY"

// Comment like
internal const val ACTION_COMMENT_LIKE = "com.atlassian.android.confluence.core.ACTION_COMMENT_LIKE"
internal const val ACTION_COMMENT_LIKE_IN_APP = "com.atlassian.android.confluence.core.ACTION_COMMENT_LIKE_IN_APP"
internal const val ACTION_COMMENT_LIKE_RETRY = "com.atlassian.android.confluence.core.ACTION_COMMENT_LIKE_RETRY"

// Like
internal const val ACTION_LIKE = "com.atlassian.android.confluence.core.ACTION_LIKE"
internal const val ACTION_LIKE_RETRY = "com.atlassian.android.confluence.core.ACTION_LIKE_RETRY"

// Save
internal const val ACTION_SAVE = "com.atlassian.android.confluence.core.ACTION_SAVE"
internal const val ACTION_SAVE_RETRY = "com.atlassian.android.confluence.core.ACTION_SAVE_RETRY"
