/*
 * A segment event for user-interface interactions. It passes every constructor argument unchanged
 * to SegmentEvent, leaves the optional parts null unless they are given, and fixes the event type
 * to "ui".
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

internal class UIAnalytics(
    source: String,
    action: Action,
    container: AnalyticsContainerData? = null,
    analyticsObject: AnalyticsObjectData? = null,
    attributes: Map<String, Any?>? = null,
    tags: List<String?>? = null,
    containers: Map<String, AnalyticsContainerData>? = null
) : SegmentEvent(
    source = source,
    action = action,
    container = container,
    analyticsObject = analyticsObject,
    attributes = attributes,
    tags = tags,
    containers = containers) {

    override fun eventType(): String = "ui"
}
