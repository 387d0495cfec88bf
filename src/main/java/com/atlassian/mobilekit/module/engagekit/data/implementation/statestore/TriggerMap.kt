package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.Trigger

typealias Id = String

interface TriggerMap<T: Trigger> {
    // The triggers held in the map.
    val keys: Set<T>

    // Fetches the list of component ids for the given trigger.
    operator fun get(key: T): List<Id>?

    operator fun set(key: T, value: List<Id>)

    fun removeComponentForTrigger(componentMetaData: EngageKitState.ComponentMetaData): TriggerMap<T>

    companion object {
        // Typed over the base Trigger, so any Trigger subtype can serve as a key.
        fun getDefault(): TriggerMap<Trigger> = AggregateTriggerMap()
    }
}
