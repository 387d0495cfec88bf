/*
 * Records share-modal analytics through one screen tracker. Opening logs a screen event and starts
 * the stopwatch; cancel and submit then log button-click UI events that carry the time elapsed
 * since opening. A flag that submit sets and open clears suppresses the cancel event after a
 * submission, so trackShareOpened should be called first in each share session. Native share-sheet
 * clicks log only the origin attributes.
 */
package com.atlassian.mobilekit.elements.share.analytics

import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.origintracing.OriginId

internal class ShareAnalyticsTracker(
    atlassianAnalyticsTracking: AtlassianAnalyticsTracking,
    currentTimeMillis: () -> Long
) {
    /**
     * Set by trackShareSubmitted and reset by trackShareOpened; while true, trackShareCancelled
     * logs nothing.
     */
    private var hasBeenSubmitted = false

    private val screenTracker: AtlassianScreenTracking = atlassianAnalyticsTracking.screenTracker("shareModal")
    /**
     * Durations are taken from the injected clock, measured against the "openShare" start event
     * recorded on open.
     */
    private val stopwatch = Stopwatch(currentTimeMillis)

    fun trackShareOpened() {
        stopwatch.recordStartEvent("openShare")
        screenTracker.setTags(FIXED_TAGS).log()
        hasBeenSubmitted = false
    }

    fun trackShareCancelled() {
        // A dismissal that follows a successful submit in the same session is not reported as a
        // cancellation.
        if (!hasBeenSubmitted) {
            val elapsedTimeSince = stopwatch.elapsedTimeSince("openShare")
            screenTracker.ui()
                .action("clicked", ELEMENT_TYPE_BUTTON)
                .setSubjectId("cancelShare")
                .setAttributes(mapOf("duration" to elapsedTimeSince))
                .setTags(FIXED_TAGS)
                .log()
        }
    }

    fun trackShareSubmitted(originId: OriginId, recipients: List<Recipient>, message: String, isMessageEnabled: Boolean) {
        val elapsedTimeSince = stopwatch.elapsedTimeSince("openShare")
        val userRecipients = recipients.filterIsInstance<Recipient.UserRecipient>()
        // Only user recipients are listed by id; email recipients are only counted, and the team
        // fields are fixed at zero and empty. The origin attributes are added last, so on a key
        // clash their values win.
        val attributes = mapOf(
            "duration" to elapsedTimeSince,
            "emailCount" to recipients.filterIsInstance<Recipient.EmailRecipient>().size,
            "teamCount" to 0,
            "userCount" to userRecipients.size,
            "users" to userRecipients.map { it.id },
            "teams" to emptyList<String>(),
            "messageLength" to message.length,
            "isMessageEnabled" to isMessageEnabled
        ) + originId.toAnalyticsAttributes(true)
        screenTracker.ui()
            .action("clicked", ELEMENT_TYPE_BUTTON)
            .setSubjectId("submitShare")
            .setAttributes(attributes)
            .setTags(FIXED_TAGS)
            .log()

        hasBeenSubmitted = true
    }

    fun trackNativeShareOpened(originId: OriginId) {
        screenTracker.ui()
            .action("clicked", ELEMENT_TYPE_BUTTON)
            .setSubjectId("nativeShareSheet")
            .setAttributes(originId.toAnalyticsAttributes(true))
            .setTags(FIXED_TAGS)
            .log()
    }

    companion object {
        private const val ELEMENT_TYPE_BUTTON = "button"
        private val FIXED_TAGS = listOf("fabricElements")
    }
}
