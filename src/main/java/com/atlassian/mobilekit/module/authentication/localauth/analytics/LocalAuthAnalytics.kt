/*
 * Sends LocalAuthEvent values to an anonymous tracker, choosing the call from the event's type.
 * trackEvent hands off to trackAnonymousEvent, which copies the attributes, opens a screen tracker
 * named after the event's screen, and logs one of three things: a UI or operational action, a bare
 * screen view, or for TRACK events only a local log line. Apart from the injected tracker, the
 * class keeps no state between calls.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

open class LocalAuthAnalytics(
    private val tracker: AtlassianAnonymousTracking,
) {
    /**
     * Attributes may be null or omitted; both cases end up as an empty map before logging.
     */
    internal open fun trackEvent(localAuthEvent: LocalAuthEvent, attributes: Map<String, Any?>? = emptyMap()) {
        trackAnonymousEvent(localAuthEvent, attributes)
    }

    /**
     * Always returns a new mutable map, filled from newAttributes unless that is null or empty.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any?>?): MutableMap<String, Any?> {
        val mergedAttributes = mutableMapOf<String, Any?>()
        if (newAttributes != null && newAttributes.isNotEmpty()) {
            mergedAttributes.putAll(newAttributes)
        }

        return mergedAttributes
    }

    private fun trackAnonymousEvent(
        localAuthEvent: LocalAuthEvent,
        attributes: Map<String, Any?>?,
    ) {
        val mergedAttributes = mergeAttributes(attributes)
        val screenTracking = tracker.screenTracker(localAuthEvent.screen.screenName)
        when (localAuthEvent.eventType) {
            LocalAuthEventType.UI ->
                screenTracking.ui()
                    .action(
                        localAuthEvent.action.actionName,
                        localAuthEvent.actionSubject.subjectName,
                    )
                    .setSubjectId(localAuthEvent.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(emptyList())
                    .log()

            // Screen views log only the screen name; action, subject id and attributes are
            // dropped.
            LocalAuthEventType.SCREEN ->
                screenTracking.log()

            // TRACK events never reach the tracker; they only leave a local info log.
            LocalAuthEventType.TRACK ->
                Sawyer.safe.i(TAG, "Skipped event tracking for ${localAuthEvent.screen.screenName} and action ${localAuthEvent.action.actionName} as it is a user only event ")

            LocalAuthEventType.OPERATIONAL ->
                screenTracking.operational()
                    .action(
                        localAuthEvent.action.actionName,
                        localAuthEvent.actionSubject.subjectName,
                    )
                    .setSubjectId(localAuthEvent.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(emptyList())
                    .log()
        }
    }

    companion object {
        const val TAG = "LocalAuthAnalytics"

        /**
         * Attribute keys; none is read inside this class.
         */
        const val PROP_ERROR_CODE = "error_code"
        const val PROP_BIOMETRIC_DIALOG_NOT_DISPLAYED = "dialog_missing"
        const val PROP_IS_AVAILABLE = "isAvailable"
        const val PROP_IS_LOCK_DOWN = "isLockDown"
        const val PROP_IS_TRANSPARENT = "isTransparent"
        const val PROP_ERROR_TEXT = "error_str"
    }
}
