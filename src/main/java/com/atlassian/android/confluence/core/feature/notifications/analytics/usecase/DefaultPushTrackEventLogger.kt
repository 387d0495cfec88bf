/*
 * Turns push notification lifecycle moments into analytics track events and passes each one to
 * ConnieUserTracker. The moments are received, about to be displayed, opened, cleared and cleared
 * by sync. Each public method wraps its argument in a PushAnalyticsEvents type and hands it to
 * logTrackEvent. Opening is the only conditional path: it first checks the request, then derives a
 * category name and a direct flag before logging.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.message.applyIf
import com.atlassian.android.confluence.core.feature.notifications.analytics.getPushCategoryType
import com.atlassian.android.confluence.core.feature.notifications.analytics.PushAnalyticsEvents
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class DefaultPushTrackEventLogger(private val connieUserTracker: ConnieUserTracker) :
    PushTrackEventLogger {

    override fun logPushReceivedEvent(pushNotification: PushNotification) {
        logTrackEvent(trackEvent = PushAnalyticsEvents.PushReceived(pushNotification))
    }

    override fun logPushToBeDisplayed(pushNotification: PushNotification) {
        logTrackEvent(trackEvent = PushAnalyticsEvents.PushToBeDisplayed(pushNotification))
    }

    /**
     * The safe cast yields null for requests that are not id-based, so nothing is logged for them;
     * the block is also gated on getCanLogPushAnalytics.
     */
    override fun logPushOpenedEvent(request: ViewPageRequest) {
        (request as? ViewPageRequest.IdBasedRequest)?.applyIf(
            getCanLogPushAnalytics(request)
        ) {
            // The non-null assertion depends on getCanLogPushAnalytics having already checked that
            // pushNotificationEvent is not null.
            val pushNotificationEvent = pushNotificationEvent!!

            // A category with no known name becomes an empty string, which isDirect reports as not
            // direct.
            val pushTypeName =
                getPushCategoryType(pushNotificationEvent.categoryType)
                    ?: ""
            val isDirect = isDirect(pushTypeName)

            logTrackEvent(
                trackEvent = PushAnalyticsEvents.PushOpened(
                    request = this,
                    categoryType = pushTypeName,
                    isDirect = isDirect
                )
            )
        }
    }

    override fun logPushClearedEvent(pushNotification: PushNotification) {
        logTrackEvent(trackEvent = PushAnalyticsEvents.PushCleared(pushNotification))
    }

    override fun logPushesClearedBySyncEvent(notificationsCount: Int) {
        logTrackEvent(trackEvent = PushAnalyticsEvents.PushesClearedBySync(notificationsCount))
    }

    /**
     * Every event passes through here, and no caller passes a screen, so events are logged under
     * Screen.Unknown.
     */
    private fun logTrackEvent(
        trackEvent: TrackEvent,
        screen: Screen = Screen.Unknown
    ) {
        connieUserTracker.logTrackWithObject(
            screenEvent = screen,
            trackEvent = trackEvent
        )
    }

    /**
     * Returns true only for an id-based request that was opened from a push and carries a push
     * event. For example, openedPushNotification set to true with a null event gives false.
     */
    private fun getCanLogPushAnalytics(request: ViewPageRequest): Boolean {
        if (request is ViewPageRequest.IdBasedRequest) {
            return request.openedPushNotification && request.pushNotificationEvent != null
        }
        return false
    }

    /**
     * Matches exact category names: "push.share" counts as direct, while any unlisted name does
     * not.
     */
    private fun isDirect(categoryType: String): Boolean {
        return when (categoryType) {
            "push.pageliked",
            "push.blogliked",
            "push.commentmention",
            "push.share",
            "push.sharegroup",
            "push.taskassign",
            "push.inlinemention",
            "push.inlinementionblog" -> true

            else -> false
        }
    }
}
