package com.atlassian.android.confluence.core.push

import android.app.PendingIntent
import android.content.Context
import com.atlassian.android.confluence.core.push.data.PushNotification

/**
 * The clients of Universal Push Component should provide a pending intent factory for PN open intent creation
 */
interface PushNotificationContentPendingIntentProvider {
    /**
     * [isGroupSummary] will be true if we are building a Pending Intent for a grouped PN.
     */
    fun getContentPendingIntent(context: Context, notification: PushNotification, isGroupSummary: Boolean): PendingIntent
}
