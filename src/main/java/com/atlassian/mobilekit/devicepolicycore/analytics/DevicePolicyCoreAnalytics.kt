/*
 * Sends device policy analytics events through an anonymous tracker, choosing how to log each one
 * by its event type. Callers pass a DevicePolicyCoreEvent and optional attributes to
 * trackPlatformEvent, which adds the tag "identityMobilePlatform" and hands off to
 * trackAnonymousEvent. That method copies the attributes and gets a screen tracker for the event's
 * screen name. It then logs a screen, UI or operational event, while track events are only written
 * to the log. The class and trackPlatformEvent are open, so subclasses can override the entry
 * point.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

open class DevicePolicyCoreAnalytics constructor(
    private val tracker: AtlassianAnonymousTracking
) {

    /**
     * Returns a new mutable map, so the caller's map is never passed on to the tracker; null or
     * empty input gives an empty map.
     */
    private fun mergeAttributes(attributes: Map<String, Any?>?): Map<String, Any?> {
        val mergedAttributes = mutableMapOf<String, Any?>()
        if (!attributes.isNullOrEmpty()) mergedAttributes.putAll(attributes)
        return mergedAttributes
    }

    open fun trackPlatformEvent(
        event: DevicePolicyCoreEvent,
        attributes: Map<String, Any?>? = emptyMap()
    ) {
        // Every event sent this way carries this one tag. For example, policyUpdateEvent ends up
        // as UI action "update" on subject "policy" with tags [identityMobilePlatform].
        trackAnonymousEvent(event = event, attributes = attributes, tags = listOf("identityMobilePlatform"))
    }

    private fun trackAnonymousEvent(
        event: DevicePolicyCoreEvent,
        attributes: Map<String, Any?>?,
        tags: List<String>
    ) {
        val mergedAttributes = mergeAttributes(attributes = attributes)
        val screenTracker = tracker.screenTracker(event.screenName)
        // Each event type has its own branch, so adding a new type to DevicePolicyCoreEventType
        // needs a new branch here.
        when (event.eventType) {
            // Screen events pass only the tags; the action, subject, subject id and attributes are
            // not used on this path.
            DevicePolicyCoreEventType.SCREEN -> screenTracker.log(
                tags = tags
            )

            DevicePolicyCoreEventType.UI -> screenTracker.ui().action(
                event.action.actionName,
                event.actionSubject.subjectName
            )
                .setSubjectId(event.actionSubjectId.subjectId)
                .setAttributes(mergedAttributes)
                .setTags(tags)
                .log()

            // Track events reach no tracker; only an info line naming the screen and the action is
            // logged.
            DevicePolicyCoreEventType.TRACK -> {
                Sawyer.safe.i(
                    "DevicePolicyCoreAnalytics",
                    "Skipped event tracking for ${event.screenName} and action ${event.action.actionName} as it " +
                        "is a user only event "
                )
            }

            // Same builder chain as the UI branch, but it starts from operational() instead of
            // ui().
            DevicePolicyCoreEventType.OPERATIONAL -> screenTracker.operational()
                .action(
                    event.action.actionName,
                    event.actionSubject.subjectName
                )
                .setSubjectId(event.actionSubjectId.subjectId)
                .setAttributes(mergedAttributes)
                .setTags(tags)
                .log()
        }
    }
}
