/*
 * Sends device compliance events through an anonymous tracker. trackPlatformEvent adds a fixed tag
 * and calls trackAnonymousEvent. That method copies the attributes, gets a screen tracker for the
 * event's screen and branches on the event type. Depending on the type, it writes a screen log,
 * fills a UI or operational builder, or, for TRACK, writes only a local log line.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking

open class DeviceComplianceAnalytics(
    private val tracker: AtlassianAnonymousTracking
) {

    /**
     * Null and empty input both yield a new, empty mutable map.
     */
    private fun mergeAttributes(attributes: Map<String, Any?>?): MutableMap<String, Any?> {
        val mutableAttributes = mutableMapOf<String, Any?>()
        if (!attributes.isNullOrEmpty()) mutableAttributes.putAll(attributes)
        return mutableAttributes
    }
    /**
     * Open for overriding; every event sent carries the single tag identityMobilePlatform.
     */
    open fun trackPlatformEvent(
        event: DeviceComplianceEvent,
        attributes: Map<String, Any?>? = emptyMap()
    ) {
        trackAnonymousEvent(event, attributes, listOf("identityMobilePlatform"))
    }

    private fun trackAnonymousEvent(
        event: DeviceComplianceEvent,
        attributes: Map<String, Any?>?,
        tags: List<String>
    ) {
        val mergedAttributes = mergeAttributes(attributes)
        val screenTracker: AtlassianScreenTracking = tracker.screenTracker(event.screen.screenName)
        when (event.eventType) {
            DeviceComplianceEventType.SCREEN -> {
                // Only this path drops null values, so {a=1, b=null} is logged as {a=1}; action
                // and subject are ignored here, which is why screen events carry NONE.
                screenTracker.log(mergedAttributes.withoutNullValues(), tags)
            }

            DeviceComplianceEventType.UI -> {
                // The UI and operational paths log identical fields, and null attribute values are
                // kept.
                screenTracker.ui()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }

            // Nothing is sent for TRACK; the screen tracker obtained above goes unused.
            DeviceComplianceEventType.TRACK -> {
                Sawyer.safe.i(
                    "DeviceComplianceAnalytics",
                    "Skipped event tracking for ${event.screen.screenName} and action ${event.action.actionName} as it is a user only event "
                )
            }

            DeviceComplianceEventType.OPERATIONAL -> {
                screenTracker.operational()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
        }
    }
}

/**
 * The screen tracker takes non-null attribute values; null ones are dropped, as an absent value.
 */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.withoutNullValues(): Map<String, Any> =
    filterValues { it != null } as Map<String, Any>
