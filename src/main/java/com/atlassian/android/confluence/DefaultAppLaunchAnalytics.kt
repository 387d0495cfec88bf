/*
 * Logs at most one analytics "launched" event per instance, classifying the start intent found in
 * a coroutine context. trackAppLaunch pulls the intent from the context's StartIntent element and
 * passes it to logAppLaunchEvent. That method picks a launcher, deep link or notification origin.
 * trackColdLaunch then sends a screen-tracker event whose action subject and originType attribute
 * both carry that origin.
 */
package com.atlassian.android.confluence

import android.content.Intent

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent.Screen
import com.atlassian.mobilekit.appchrome.resolver.StartIntent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

import kotlin.coroutines.CoroutineContext

class DefaultAppLaunchAnalytics(
    private val analyticsTracker: AtlassianAnalyticsTracking
) : AppLaunchAnalytics {

    // Only the first launch intent seen by this instance is tracked
    private var coldLaunch = true

    override fun trackAppLaunch(requestContext: CoroutineContext) {
        // A context with no StartIntent element, or one with a null intent, yields null; the call
        // then does nothing and leaves coldLaunch true for a later call.
        val launchIntent = requestContext[StartIntent.Key]?.intent

        launchIntent?.also { intent ->
            if (coldLaunch) {
                // The flag is cleared before classifying, so an intent that matches none of the
                // origins below still uses up the single launch event.
                coldLaunch = false
                logAppLaunchEvent(intent)
            }
        }
    }

    private fun logAppLaunchEvent(intent: Intent) {
        // Branches are checked in order: a launcher intent wins even if it also carries the
        // notification extra, and an ACTION_VIEW intent is reported as a link before the extra is
        // checked.
        when {
            intent.isLauncher() -> trackColdLaunch(ACTION_SUBJECT_NONE, ACTION_SUBJECT_NONE)

            // The origin id is the data URI's query string, e.g. "a=1&b=2" for a URI ending
            // "?a=1&b=2", or empty when there is no data or no query.
            intent.isDeepLink() -> trackColdLaunch(ACTION_SUBJECT_LINK, intent.data?.query.orEmpty())

            // The origin id is the extra's string value, which is null when the extra is present
            // but holds no string.
            intent.isNotification() -> trackColdLaunch(
                ACTION_SUBJECT_NOTIFICATION,
                intent.getStringExtra(EXTRA_PUSH_NOTIFICATION)
            )
        }
    }

    /**
     * originType serves as both the action's subject and the originType attribute; originId may be
     * null.
     */
    private fun trackColdLaunch(originType: String, originId: String?) {
        analyticsTracker
            .screenTracker(Screen.UNKNOWN.flag)
            .track()
            .action(ACTION_LAUNCHED, originType)
            .setSubjectId(ACTION_SUBJECT_APPLICATION)
            .setAttributes(
                mapOf(
                    ATTRIBUTE_KEY_ORIGIN_TYPE to originType,
                    ATTRIBUTE_KEY_ORIGIN_ID to originId
                )
            )
            .log()
    }

    private fun Intent.isNotification(): Boolean {
        return hasExtra(EXTRA_PUSH_NOTIFICATION)
    }

    private fun Intent.isDeepLink(): Boolean {
        return action == Intent.ACTION_VIEW
    }

    private fun Intent.isLauncher(): Boolean {
        return action == Intent.ACTION_MAIN && hasCategory(Intent.CATEGORY_LAUNCHER)
    }

    companion object {
        private const val ACTION_LAUNCHED = "launched"

        private const val ACTION_SUBJECT_APPLICATION = "application"
        private const val ATTRIBUTE_KEY_ORIGIN_TYPE = "originType"
        private const val ATTRIBUTE_KEY_ORIGIN_ID = "originId"

        private const val ACTION_SUBJECT_LINK = "link"
        private const val ACTION_SUBJECT_NOTIFICATION = "notification"
        private const val ACTION_SUBJECT_NONE = "none"

        /**
         * Public so other code can tag notification intents; only the key's presence decides the
         * classification.
         */
        const val EXTRA_PUSH_NOTIFICATION = "EXTRA_PUSH_NOTIFICATION"
    }
}
