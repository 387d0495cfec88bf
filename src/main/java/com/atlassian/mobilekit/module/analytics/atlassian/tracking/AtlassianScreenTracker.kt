/*
 * Acts as the entry point for screen-level analytics around one root EventState built from the
 * base tracker, source and default attributes. Each call either logs a screen event through a
 * short-lived AtlassianScreenContextTracker, or derives a fresh EventState set to UI, OPERATIONAL
 * or TRACK with an optional container and object and wraps it in an AtlassianContextTracker.
 * Callers then chain action(...) and setters, and nothing reaches the base tracker until log()
 * runs. Because each derived state is a new object, the root state keeps its defaults and separate
 * chains cannot change each other's type, container or object.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.analytics.atlassian.tracking.SegmentEventType.OPERATIONAL
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.SegmentEventType.TRACK
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.SegmentEventType.UI
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractBaseContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

open class AtlassianScreenTracker(
    baseTracker: AnalyticsTracking,
    source: String,
    defaultScreenTrackingAttributes: Map<String, Any>?,
) : AtlassianScreenTracking {
    /**
     * Root state: its type, container and object keep their defaults, and it is used directly only
     * for screen events. Every event-type method below derives a copy instead of changing it.
     */
    private val eventState: EventState =
        EventState(
            baseTracker,
            source,
            defaultScreenTrackingAttributes,
        )

    override fun log() {
        // Logs a screen event that carries only the default screen attributes, since all three
        // extras are null.
        log(null, null, null)
    }

    override fun log(
        attributes: Map<String, Any>?,
        tags: List<String>?,
        containers: Map<String, AnalyticsContainerData>?,
    ) {
        val contextTracker =
            AtlassianScreenContextTracker(
                eventState,
                attributes,
                tags,
                containers,
            )
        contextTracker.log()
    }

    override fun setAttributes(attributes: Map<String, Any>): AbstractBaseContextFactory {
        // Nothing is logged here. The caller must call log() on the returned tracker, and tags and
        // containers stay null.
        return AtlassianScreenContextTracker(eventState, attributes = attributes)
    }

    override fun setTags(tags: List<String>): AbstractBaseContextFactory {
        return AtlassianScreenContextTracker(eventState, tags = tags)
    }

    override fun setAttributesAndTags(
        attributes: Map<String, Any>,
        tags: List<String>,
    ): AbstractBaseContextFactory {
        return AtlassianScreenContextTracker(eventState, attributes = attributes, tags = tags)
    }

    override fun ui(): AtlassianContextTracking {
        // Neither container nor object is set, so the resulting UI events carry only the source,
        // the action and any per-call extras.
        val newEventState = eventState.getNewState(UI, null, null)
        return AtlassianContextTracker(newEventState)
    }

    override fun uiWithContainer(
        containerType: String,
        containerId: String,
    ): AtlassianContextTracking {
        // AnalyticsContainerData takes the id first and the type second, the reverse of this
        // method's parameter order. AnalyticsObjectData takes the type first.
        val container = AnalyticsContainerData(containerId, containerType)
        val newEventState = eventState.getNewState(UI, container, null)
        return AtlassianContextTracker(newEventState)
    }

    override fun uiWithObject(
        objectType: String,
        objectId: String,
    ): AtlassianContextTracking {
        val segmentObject = AnalyticsObjectData(objectType, objectId)
        val newEventState = eventState.getNewState(UI, null, segmentObject)
        return AtlassianContextTracker(newEventState)
    }

    override fun ui(
        containerType: String,
        containerId: String,
        objectType: String,
        objectId: String,
    ): AtlassianContextTracking {
        val container = AnalyticsContainerData(containerId, containerType)
        val segmentObject = AnalyticsObjectData(objectType, objectId)
        val newEventState = eventState.getNewState(UI, container, segmentObject)
        return AtlassianContextTracker(newEventState)
    }

    override fun operational(): AtlassianContextTracking {
        // Operational events are offered only without a container or object, since this class has
        // no such variant for them.
        val newEventState = eventState.getNewState(OPERATIONAL, null, null)
        return AtlassianContextTracker(newEventState)
    }

    override fun trackWithContainer(
        containerType: String,
        containerId: String,
    ): AtlassianContextTracking {
        val container = AnalyticsContainerData(containerId, containerType)
        val newEventState = eventState.getNewState(TRACK, container, null)
        return AtlassianContextTracker(newEventState)
    }

    override fun trackWithObject(
        objectType: String,
        objectId: String,
    ): AtlassianContextTracking {
        val segmentObject = AnalyticsObjectData(objectType, objectId)
        val newEventState = eventState.getNewState(TRACK, null, segmentObject)
        return AtlassianContextTracker(newEventState)
    }

    override fun track(
        containerType: String,
        containerId: String,
        objectType: String,
        objectId: String,
    ): AtlassianContextTracking {
        val container = AnalyticsContainerData(containerId, containerType)
        val segmentObject = AnalyticsObjectData(objectType, objectId)
        val newEventState = eventState.getNewState(TRACK, container, segmentObject)
        return AtlassianContextTracker(newEventState)
    }

    override fun track(): AtlassianContextTracking {
        // Same as the four-argument track, but with both container and object left null.
        val newEventState = eventState.getNewState(TRACK, null, null)
        return AtlassianContextTracker(newEventState)
    }
}
