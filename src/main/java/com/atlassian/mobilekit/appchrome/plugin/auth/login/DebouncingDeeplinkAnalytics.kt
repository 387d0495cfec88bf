/*
 * Logs deep-link analytics while counting each link once. Both track methods parse the request
 * context, keep only first-launch requests that carry a site URI, and then apply a debounce before
 * calling TrackingWrapper. The synchronized received and handled paths share the last received
 * URI, its time and a handled flag, so a handled event is logged only after a received event for
 * that URI. Failure and experience events bypass all filtering.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.net.Uri
import android.os.SystemClock
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.ParsedSiteRequest
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParser
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import kotlin.coroutines.CoroutineContext

class DebouncingDeeplinkAnalytics(
    private val tracker: TrackingWrapper,
    private val siteSelectRequestParser: SiteSelectRequestParser,
    private val timeProvider: () -> Long
) : DeeplinkAnalytics {

    /**
     * Uses SystemClock.elapsedRealtime, a monotonic clock that wall-clock changes don't affect,
     * for debounce timing.
     */
    constructor(
        analyticsTracker: AtlassianAnalyticsTracking,
        siteSelectRequestParser: SiteSelectRequestParser
    ) : this(TrackingWrapper(analyticsTracker), siteSelectRequestParser, SystemClock::elapsedRealtime)

    private var lastReceiveUri: Uri? = null

    private var receiveTime: Long = 0

    /**
     * Set once a handled event is logged for lastReceiveUri, and reset whenever a new received
     * event is accepted.
     */
    private var receiveHandled: Boolean = false

    @Synchronized
    override fun trackDeeplinkReceived(requestContext: CoroutineContext) {
        val request = siteSelectRequestParser.parse(requestContext)
        val shouldReviewDeeplink = shouldTrack(request)
        // && short-circuits, so the debounce state is neither read nor updated for requests that
        // fail shouldTrack.
        val shouldTrack = shouldReviewDeeplink && debounceReceivedUri(request.uri)
        if (shouldTrack) {
            tracker.trackDeeplinkReceived()
        }
    }

    @Synchronized
    override fun trackDeeplinkHandled(requestContext: CoroutineContext) {
        val request = siteSelectRequestParser.parse(requestContext)
        val shouldReviewDeeplink = shouldTrack(request)
        val shouldTrack = shouldReviewDeeplink && debounceHandledUri(request.uri)
        if (shouldTrack) {
            tracker.trackDeeplinkHandled()
        }
    }

    override fun trackDeeplinkHandlingFailed(uri: Uri) {
        tracker.trackDeeplinkHandlingFailed()
    }

    override fun logDeeplinkExperienceStarted() {
        tracker.trackExternalDeepLinkExperience("started")
    }

    override fun logDeeplinkExperienceFailed(throwable: Throwable) {
        tracker.trackExternalDeepLinkExperience("failed")
    }

    private fun shouldTrack(request: ParsedSiteRequest): Boolean {
        return request.hasSiteUri() && request.isFirstLaunch
    }

    /**
     * With debounceTimeMillis at 60000: URI A received at 1000 is logged; A again at 50000 is
     * dropped (49000 <= 60000) and receiveTime stays 1000; A at 61001 is logged (60001 > 60000)
     * and receiveHandled resets; URI B is logged at any time.
     */
    private fun debounceReceivedUri(uri: Uri?): Boolean {
        val currentTime = timeProvider()

        // shouldTrack if the lastReceiveUri is not the same as we are asked to (task for which has not yet started),
        // or we asked after debounceTimeMillis has passed (task for which took too long / hang)
        val shouldTrack = !(
            lastReceiveUri != null &&
                uri == lastReceiveUri &&
                currentTime - receiveTime <= debounceTimeMillis
            )

        if (shouldTrack) {
            lastReceiveUri = uri
            receiveTime = currentTime
            receiveHandled = false
        }

        return shouldTrack
    }

    private fun debounceHandledUri(uri: Uri?): Boolean {
        // in case received wasn't invoked for this uri, we are going to skip
        val shouldTrack = !receiveHandled && lastReceiveUri != null && uri == lastReceiveUri

        // Marking it handled means a second handled call for the same URI is dropped until a new
        // received event is accepted.
        if (shouldTrack) {
            receiveHandled = true
        }

        return shouldTrack
    }

    /**
     * Open, so subclasses can replace each logging method. Every method logs an operational event
     * against the UNKNOWN screen flag.
     */
    open class TrackingWrapper(private val analyticsTracker: AtlassianAnalyticsTracking) {
        open fun trackDeeplinkReceived() {
            analyticsTracker.screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
                .operational()
                .action("received", "link")
                .setSubjectId("deeplink")
                .log()
        }

        open fun trackDeeplinkHandled() {
            analyticsTracker.screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
                .operational()
                .action("handled", "link")
                .setSubjectId("deeplink")
                .log()
        }

        open fun trackDeeplinkHandlingFailed() {
            analyticsTracker.screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
                .operational()
                .action("handlingFailed", "link")
                .setSubjectId("deeplink")
                .log()
        }

        /**
         * action is the experience state passed by the callers here, "started" or "failed", and it
         * is logged under the experience's name.
         */
        open fun trackExternalDeepLinkExperience(action: String) {
            analyticsTracker.screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
                .operational()
                .action(action, "experience")
                .setSubjectId(ExternalDeepLinkExperience.name)
                .log()
        }
    }

    companion object {
        private const val debounceTimeMillis = 60000L

        /**
         * The experience of opening the app from an external deep link.
         */
        object ExternalDeepLinkExperience : ExperienceName {
            override val name: String = "deep-link-external-link"
        }
    }
}
