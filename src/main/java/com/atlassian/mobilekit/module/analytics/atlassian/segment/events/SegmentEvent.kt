/*
 * SegmentEvent is the base for track and operational events, and subclasses supply only
 * eventType(). payload() turns the shared fields into a flat map in which eventType, source,
 * action and actionSubject are always present. Optional keys and sections are added only when
 * their source is non-null or non-empty.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

/**
 * Utility class that allows to map any AtlassianSegmentEvent to a GAS v3 event
 */
internal abstract class SegmentEvent(
    val source: String,
    val action: Action,
    val container: AnalyticsContainerData?,
    val analyticsObject: AnalyticsObjectData?,
    val attributes: Map<String, Any?>?,
    val tags: List<String?>?,
    private val containers: Map<String, AnalyticsContainerData>?
) :
    GasV3BaseEvent {

    abstract fun eventType():String

    /**
     * Joins subject and name with a space, e.g. subject "button" and name "clicked" give "button
     * clicked".
     */
    fun eventName() = "${this.action.subject} ${this.action.name}"

    override fun payload(): Map<String, Any?> {
        val basePayload = hashMapOf<String, Any?>(
            "eventType" to eventType(),
            "source" to source,
            "action" to action.name,
            "actionSubject" to action.subject
        )
        action.id?.let {
            basePayload["actionSubjectId"] = it
        }
        container?.let {
            // containerType is skipped when the type is null, but containerId is written whenever
            // a container exists.
            basePayload.putIfNotNull("containerType", it.type)
            basePayload["containerId"] = it.id
        }
        analyticsObject?.let {
            basePayload["objectId"] = it.id
            basePayload["objectType"] = analyticsObject.type
        }
        basePayload.putAttributes(this.attributes)
        basePayload.putTags(this.tags)
        basePayload.putContainer(this.containers)
        return basePayload
    }

}
