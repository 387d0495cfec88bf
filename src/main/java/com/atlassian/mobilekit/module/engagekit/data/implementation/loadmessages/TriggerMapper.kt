/*
 * Turns engagement messages into two lookups: each trigger to the ids of the components declaring
 * it, and each id to its component. Ids are gathered per exact trigger first, then copied into a
 * default TriggerMap and returned with the component map.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMap
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

internal object TriggerMapper {
    fun makeTriggerAndComponentsMap(messages: List<EngagementMessage>): TriggerAndComponentsMap {
        val triggerMap: TriggerMap<Trigger> = TriggerMap.getDefault()
        val componentMap: MutableMap<String, EngagementMessageComponent> = HashMap()
        // Keyed by the exact trigger: TriggerMap's lookup also matches a trigger whose data only
        // contains another's, which would file ids under triggers that never declared them.
        val idsByTrigger: MutableMap<Trigger, List<String>> = LinkedHashMap()

        // Messages and components are visited in list order, so each trigger's ids keep that
        // order; a repeated component identifier replaces the earlier component in componentMap.
        messages.forEach { engagementMessage ->
            engagementMessage.components.forEach { component ->
                mapTriggerInComponent(component, idsByTrigger)
                componentMap[component.identifier] = component
            }
        }
        idsByTrigger.forEach { (trigger, ids) -> triggerMap[trigger] = ids }
        return TriggerAndComponentsMap(triggerMap, componentMap)
    }

    private fun mapTriggerInComponent(component: EngagementMessageComponent, triggerMap: MutableMap<Trigger, List<String>>) {
        component.triggers.forEach { trigger ->
            val components: List<String> = triggerMap[trigger] ?: emptyList()
            // Builds a new list each time; for example, component A with triggers t1 and t2, then
            // B with t1, gives t1 → [A, B] and t2 → [A].
            triggerMap[trigger] = components + component.identifier
        }
    }
}

internal fun List<EngagementMessage>.toTriggerAndComponentMap(): TriggerAndComponentsMap =
    TriggerMapper.makeTriggerAndComponentsMap(this)
