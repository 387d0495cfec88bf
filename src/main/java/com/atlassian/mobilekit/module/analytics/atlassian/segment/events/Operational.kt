/*
 * Operational passes every constructor argument straight to SegmentEvent and only supplies the
 * event type, so its whole payload comes from SegmentEvent.payload().
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

internal class Operational(
    source: String,
    action: Action,
    container: AnalyticsContainerData?,
    analyticsObject: AnalyticsObjectData?,
    attributes: Map<String, Any?>?,
    tags: List<String?>?,
    containers: Map<String, AnalyticsContainerData>?
) : SegmentEvent(
    source = source,
    action = action,
    container = container,
    analyticsObject = analyticsObject,
    attributes = attributes,
    tags = tags,
    containers = containers) {
        /**
         * Becomes the payload's "eventType" entry, the only field that differs from Track.
         */
        override fun eventType():String = "operational"
}
