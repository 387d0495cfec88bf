/*
 * ScreenEvent models a screen view and builds two map shapes from it. payload() carries
 * attributes, tags and containers, while payloadForEMAU() adds the name but leaves tags out.
 * getScreenEvent in the companion parses that EMAU shape back into a ScreenEvent, so tags are lost
 * across the round trip. equals and hashCode compare all four fields, which lets events be
 * compared by value.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

internal class ScreenEvent(
    val name: String,
    val attributes: Map<String, Any?>? = null,
    val tags: List<String?>? = null,
    private val containers: Map<String, AnalyticsContainerData>? = null
) : GasV3BaseEvent {

    /**
     * Return a hashmap of data corresponding to the attributes of the Analytics
     */
    override fun payload(): Map<String, Any?> {
        val map = hashMapOf<String, Any?>()
        map.putAttributes(attributes)
        map.putTags(tags)
        map.putContainer(containers)
        return map
    }

    /**
     * Return a hashmap of data corresponding to the attributes of the Analytics
     */
    fun payloadForEMAU(): Map<String, Any?> {
        // Unlike payload(), the name is stored here so that getScreenEvent can rebuild the event,
        // and tags are not written.
        val map = hashMapOf<String, Any?>()
        map["name"] = name
        map.putAttributes(attributes)
        map.putContainer(containers)
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenEvent) return false
        if (name != other.name) return false
        if (attributes != other.attributes) return false
        if (tags != other.tags) return false
        if (containers != other.containers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (containers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScreenEvent(name=$name, attributes=$attributes, tags=$tags, containers=$containers)"
    }

    companion object {
        fun getScreenEvent(emauPayload: Map<String, Any?>): ScreenEvent? {
            // A missing or non-String name makes the payload unusable, so null is returned instead
            // of an event.
            val name = emauPayload["name"] as? String? ?: return null
            val attributes = emauPayload["attributes"] as? Map<String, Any?>?
            val rawContainers = emauPayload["containers"] as? Map<String, Map<String, String?>>
            var containers: MutableMap<String, AnalyticsContainerData>? = null
            // Entries without an "id" are dropped, while a missing "type" simply becomes null.
            rawContainers?.forEach { rawContainer ->
                rawContainer.value["id"]?.let {
                    // The map is created only at the first container with an id, so a payload with
                    // no usable containers yields null containers, matching an event built without
                    // them.
                    containers ?: run { containers = mutableMapOf() }
                    containers?.put(
                        rawContainer.key,
                        AnalyticsContainerData(
                        id = it,
                        type = rawContainer.value["type"]
                    )
                    )
                }
            }
            return ScreenEvent(
                name = name,
                attributes = attributes,
                containers = containers
            )
        }

    }
}
