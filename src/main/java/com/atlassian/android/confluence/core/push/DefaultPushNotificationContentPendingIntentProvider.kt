/*
 * Builds the PendingIntent that opens a page when a push notification is tapped. For a group
 * summary it builds an id-based request from the page id, with an external origin and the
 * notification's id, category and content type. For a single notification it uses createRequestFor
 * instead. Either request then goes through the companion helper, which wraps it in a
 * ViewPageActivity intent with its parent back stack.
 */
package com.atlassian.android.confluence.core.push

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.TaskStackBuilder

import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.createRequestFor
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.PushNotificationEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class DefaultPushNotificationContentPendingIntentProvider : PushNotificationContentPendingIntentProvider {
    override fun getContentPendingIntent(context: Context, notification: PushNotification, isGroupSummary: Boolean): PendingIntent {
        val request = if (isGroupSummary) {
            ViewPageRequest.IdBasedRequest(
                pageId = notification.pageId,
                origin = ViewPageRequest.ViewPageOrigin.External,
                pushNotificationEvent = PushNotificationEvent(
                    notification.id,
                    notification.category,
                    contentType = notification.contentType
                )
            )
        } else {
            createRequestFor(notification)
        }

        return getContentPendingIntent(context, request, notification.id)
    }

    companion object {
        fun getContentPendingIntent(context: Context, request: ViewPageRequest, notificationId: String): PendingIntent {
            val deepLinkIntent = ViewPageActivity.getIntent(context, request).apply {
                // Setting the notification id as the action makes intents for different
                // notifications unequal under Intent.filterEquals, so their PendingIntents are not
                // merged.
                action = notificationId
                putExtra("EXTRA_PUSH_NOTIFICATION", notificationId)
                putExtra("page-view-request-originator", "push-opened")
            }

            val taskStackBuilder = TaskStackBuilder.create(context)
            taskStackBuilder.addNextIntentWithParentStack(deepLinkIntent)

            // A fresh request code on each call stops an older notification's PendingIntent from
            // being reused. The !! assumes a non-null result.
            @Suppress("WrongConstant")
            return taskStackBuilder.getPendingIntent(RequestCodeGenerator.nextRequestCode(), 0)!!
        }
    }
}
