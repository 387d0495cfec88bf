/*
 * Helper that rebuilds a trigger map without one component.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.Trigger

internal fun <T: Trigger> Map<T, List<String>>.mapWithoutComponent(
        componentMetaData: EngageKitState.ComponentMetaData
): MutableMap<T, List<String>> {
    // Builds a new map: drops the component id from every list, then drops triggers left empty,
    // e.g. {A:[x,y], B:[x]} without x gives {A:[y]}.
    return mapValues { (_, components) ->
                components.filter { it != componentMetaData.componentId }
            }.filterValues { it.isNotEmpty() }
            .toMutableMap()
}
