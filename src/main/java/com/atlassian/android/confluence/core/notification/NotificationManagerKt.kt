/*
 * Shared constants for notification handling: intent action strings for like, save and reply with
 * their retry variants, extra and input keys, and timing values. The summary notification id is
 * taken from the push's page id.
 */
package com.atlassian.android.confluence.core.notification

import com.atlassian.android.confluence.core.push.data.PushNotification
import java.util.concurrent.TimeUnit

private const val TAG = "NotificationManager"
internal const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"
internal const val EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID"

internal const val ACTION_LIKE = "com.atlassian.android.confluence.core.ACTION_LIKE"
internal const val ACTION_LIKE_RETRY = "com.atlassian.android.confluence.core.ACTION_LIKE_RETRY"
internal const val ACTION_SAVE = "com.atlassian.android.confluence.core.ACTION_SAVE"
internal const val ACTION_SAVE_RETRY = "com.atlassian.android.confluence.core.ACTION_SAVE_RETRY"
internal const val ACTION_REPLY = "com.atlassian.android.confluence.core.ACTION_REPLY"
internal const val ACTION_REPLY_RETRY = "com.atlassian.android.confluence.core.ACTION_REPLY_RETRY"
/**
 * Public, unlike the other actions, so code outside this module can reference it.
 */
const val ACTION_REPLY_IN_APP = "com.atlassian.android.confluence.core.ACTION_REPLY_IN_APP"
internal const val REPLY_KEY = "REPLY_KEY"
internal const val REPLY_RETRY_KEY = "REPLY_RETRY_KEY"
internal const val LIKE_KEY = "LIKE_KEY"
internal const val SAVE_KEY = "SAVE_KEY"

internal const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"
internal val SUMMARY_NOTIFICATION_TAG = null

internal fun summaryNotificationIdOf(pushNotification: PushNotification) =
    pushNotification.pageId.toInt()

/**
 * Five minutes is 300000 ms.
 */
internal val SOUND_VIBRATE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5) // 5 minutes
/**
 * A zero-length array, so it holds no on or off timings.
 */
internal val DISABLED_VIBRATION_PATTERN = LongArray(0)
