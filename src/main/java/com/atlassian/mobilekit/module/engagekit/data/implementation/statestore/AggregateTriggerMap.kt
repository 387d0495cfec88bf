package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.JSONTrigger
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

/**
 * This is a map that can be used to access JSON Triggers and other types of triggers
 */
data class AggregateTriggerMap (
    private val jsonTriggerMap: JSONTriggerMap = JSONTriggerMap()
): TriggerMap<Trigger> {
    /**
     * Lookups are routed by trigger type, and only JSONTrigger has a backing map.
     */
    override fun get(key: Trigger): List<String>? {
        return when (key) {
            is JSONTrigger -> jsonTriggerMap[key]
            // ADD further map objects here when Triggers can no assumed to be JSONTrigger
        }
    }

    override fun set(key: Trigger, value: List<String>) {
        when (key) {
            is JSONTrigger -> jsonTriggerMap[key] = value
            // ADD further map objects here when Triggers can no assumed to be JSONTrigger
        }
    }

    /**
     * Only triggers held in jsonTriggerMap appear as keys.
     */
    override val keys: Set<Trigger>
        get() = jsonTriggerMap.keys

    /**
     * Wraps the result in a new AggregateTriggerMap. The cast needs
     * JSONTriggerMap.removeComponentForTrigger to return a JSONTriggerMap, otherwise it throws
     * ClassCastException.
     */
    override fun removeComponentForTrigger(componentAndTrigger: EngageKitState.ComponentMetaData): TriggerMap<Trigger> {
        return AggregateTriggerMap(jsonTriggerMap.removeComponentForTrigger(componentAndTrigger) as JSONTriggerMap)
    }
}
