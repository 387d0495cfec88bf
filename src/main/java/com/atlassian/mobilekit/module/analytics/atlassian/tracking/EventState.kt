/*
 * Builds analytics events and sends each one to the base tracker as a SEGMENT event with an empty
 * name and a single map entry keyed "SegmentEvent". A state holds the source and default screen
 * attributes plus an event type, container and object. getNewState copies the first three into a
 * fresh instance and sets the rest, so a derived state and its parent never change each other's
 * fields. The screen overload ignores type, container and object, while the action overload picks
 * UIAnalytics, Operational or Track by type.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Operational
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Track
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.UIAnalytics
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.SegmentEventType.OPERATIONAL
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.SegmentEventType.TRACK
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.SegmentEventType.UI
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

internal class EventState(
    private val baseTracker: AnalyticsTracking,
    private val source: String,
    private val defaultScreenTrackingAttributes: Map<String, Any>?,
) {
    /**
     * Defaults to UI, so a state built directly by the constructor and used for actions would
     * produce UI events.
     */
    private var type = UI
    private var container: AnalyticsContainerData? = null
    private var segmentObject: AnalyticsObjectData? = null

    internal fun getNewState(
        type: SegmentEventType,
        container: AnalyticsContainerData?,
        segmentObject: AnalyticsObjectData?,
    ): EventState {
        val newState =
            EventState(
                baseTracker,
                source,
                defaultScreenTrackingAttributes,
            )

        // Set after construction because the constructor takes only the shared values. The
        // parent's fields are left untouched.
        newState.type = type
        newState.container = container
        newState.segmentObject = segmentObject
        return newState
    }

    internal fun buildEventAndLog(
        attrs: Map<String, Any>?,
        tags: List<String>?,
        containers: Map<String, AnalyticsContainerData>?,
    ) {
        // Screen events never include this state's container or object, even when it is a derived
        // state.
        val screenEvent =
            ScreenEvent(
                source,
                union(defaultScreenTrackingAttributes, attrs),
                tags,
                containers,
            )
        baseTracker.track("", AnalyticsEvent.Type.SEGMENT, hashMapOf<String, Any>("SegmentEvent" to screenEvent))
    }

    internal fun buildEventAndLog(
        action: Action,
        attrs: Map<String, Any>?,
        containers: Map<String, AnalyticsContainerData>?,
        tags: List<String>?,
    ) {
        // Each branch differs only in the event class it builds. All three get the same source,
        // action, context and merged attributes.
        when (type) {
            UI -> {
                val uiAnalyticsEvent =
                    UIAnalytics(
                        source,
                        action,
                        container,
                        segmentObject,
                        union(defaultScreenTrackingAttributes, attrs),
                        tags,
                        containers,
                    )
                baseTracker.track("", AnalyticsEvent.Type.SEGMENT, hashMapOf<String, Any>("SegmentEvent" to uiAnalyticsEvent))
            }
            OPERATIONAL -> {
                val uiAnalyticsEvent =
                    Operational(
                        source,
                        action,
                        container,
                        segmentObject,
                        union(defaultScreenTrackingAttributes, attrs),
                        tags,
                        containers,
                    )
                baseTracker.track("", AnalyticsEvent.Type.SEGMENT, hashMapOf<String, Any>("SegmentEvent" to uiAnalyticsEvent))
            }
            TRACK -> {
                val uiAnalyticsEvent =
                    Track(
                        source,
                        action,
                        container,
                        segmentObject,
                        union(defaultScreenTrackingAttributes, attrs),
                        tags,
                        containers,
                    )
                baseTracker.track("", AnalyticsEvent.Type.SEGMENT, hashMapOf<String, Any>("SegmentEvent" to uiAnalyticsEvent))
            }
        }
    }

    // Entries of additional override those of base with the same key.
    private fun union(
        base: Map<String, Any>?,
        additional: Map<String, Any>?,
    ): Map<String, Any>? {
        // Example: base {a=1, b=2} and additional {b=3} give {a=1, b=3}. A null base returns
        // additional unchanged and a null additional returns base, so the result is null only when
        // both are.
        return if (base == null) additional else additional?.let { base + it } ?: base
    }
}
