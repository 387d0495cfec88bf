/*
 * Helpers over ComponentMetaData: one finds the message id of a component in a component map, and
 * one filters a single component-and-trigger pair out of a list.
 */
@file:JvmName("ModifiersKt")

package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState.ComponentMetaData
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent

/**
 * Searches the map's values, not its keys, and returns the messageId of the first component whose
 * identifier equals componentId, or null when none matches.
 */
fun Map<String, EngagementMessageComponent>.messageIdForComponent(componentMetaData: ComponentMetaData): String? {
    return values.find { it.identifier == componentMetaData.componentId }?.messageId
}

/**
 * Builds a new list in the same order without any element equal to the given pair, so duplicates
 * are all removed and the receiver is not changed.
 */
fun List<ComponentMetaData>.removeComponentForTrigger(componentAndTriggerToRemove: ComponentMetaData): List<ComponentMetaData> {
    val updatedList = ArrayList<ComponentMetaData>()
    for (item in this) {
        if (item != componentAndTriggerToRemove) {
            updatedList.add(item)
        }
    }
    return updatedList
}
