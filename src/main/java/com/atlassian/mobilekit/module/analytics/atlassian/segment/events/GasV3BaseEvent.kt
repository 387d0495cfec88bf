/*
 * Holds the payload contract shared by analytics events and the map helpers that build those
 * payloads. Each helper writes its key only when it has content, so a null value or null or empty
 * tags, attributes or containers leave the map untouched and no empty sections reach the payload.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

interface GasV3BaseEvent {
    /**
     * Return a hashmap of data corresponding to the properties of the Analytics
     */
    fun payload(): Map<String, Any?>

}

internal fun MutableMap<String, Any?>.putIfNotNull(key: String, value: Any?) {
    value?.let { this[key] = value }
}

internal fun MutableMap<String, Any?>.putTags(tags: Collection<String?>?) {
    if (tags.isNullOrEmpty()) return
    this["tags"] = tags
}

internal fun MutableMap<String, Any?>.putAttributes(attributes: Map<String, Any?>?) {
    if (attributes.isNullOrEmpty()) return
    this["attributes"] = attributes
}

fun MutableMap<String, Any?>.putContainer(containers: Map<String, AnalyticsContainerData>?) {
    if (containers.isNullOrEmpty()) return
    val outContainers = mutableMapOf<String, Any?>()
    containers.forEach {
        // Each container becomes a nested map in which "type" is left out when null, e.g. {"page":
        // {"id": "7"}}.
        outContainers[it.key] = mutableMapOf<String, Any?>().apply {
            put("id", it.value.id)
            it.value.type?.let { type ->
                put("type", type)
            }
        }
    }
    this["containers"] = outContainers
}
