/*
 * Maps JSON triggers to component lists, where a lookup succeeds when a stored trigger's data is
 * contained in the queried trigger's data, not only on equality. Writes use the exact trigger as
 * key; removal wraps the result of mapWithoutComponent in a new JSONTriggerMap.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.JSONTrigger

data class JSONTriggerMap(
    private val map: MutableMap<JSONTrigger, List<String>> = mutableMapOf()
) : TriggerMap<JSONTrigger> {

    // Returns the components of the first stored trigger whose data is fully contained in the given trigger
    override fun get(key: JSONTrigger): List<String>? {
        // mutableMapOf keeps insertion order, so the earliest added match wins; a stored trigger
        // with empty data matches any key.
        map.entries.forEach { (matcher, components) ->
            if (isSubsetOf(matcher, key)) return components
        }
        return null
    }

    /**
     * Entries compare key and value, so stored {a=1} matches {a=1,b=2}, but {a=2} does not.
     */
    private fun isSubsetOf(subset: JSONTrigger, superset: JSONTrigger): Boolean = superset.data.entries.containsAll(subset.data.entries)

    override fun set(key: JSONTrigger, value: List<String>) {
        // Re-setting an equal trigger replaces its list but keeps its original position in the
        // match order.
        map[key] = value
    }

    override val keys: Set<JSONTrigger> get() = map.keys

    override fun removeComponentForTrigger(componentAndTrigger: EngageKitState.ComponentMetaData): TriggerMap<JSONTrigger> {
        return JSONTriggerMap(map.mapWithoutComponent(componentAndTrigger))
    }
}
