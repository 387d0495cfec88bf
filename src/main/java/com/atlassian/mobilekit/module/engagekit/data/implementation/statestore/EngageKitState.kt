/*
 * Holds the SDK's state as one immutable value: components by identifier, a
 * trigger-to-component-id lookup, queued triggers, triggered components, a readiness status, an
 * optional error and whether the trigger map has loaded. Triggered components and statuses
 * identify a component by its id paired with a trigger.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataError
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

/**
 * This contains the state for the EngageKit SDK.
 */
data class EngageKitState(
    val componentsMap: Map<String, EngagementMessageComponent> = mapOf(),
    val triggerMap: TriggerMap<Trigger> = TriggerMap.getDefault(), ///< Trigger -> ComponentId Lookup Table
    val eventsQueue: List<Trigger> = listOf(),
    val triggeredComponents: List<ComponentMetaData> = listOf(),
    val componentReadinessStatus: ComponentReadinessStatus = ComponentReadinessStatus.NotSet,
    val error: EngageKitDataError? = null,
    internal val triggerMapState: TriggerMapState = TriggerMapState.NOT_LOADED
) {
    /**
     * Equal only when both the component id and the trigger match, so one component fired by two
     * different triggers gives two distinct entries.
     */
    data class ComponentMetaData(val componentId: String, val trigger: Trigger) {
        override fun equals(other: Any?): Boolean =
            other is ComponentMetaData && componentId == other.componentId && trigger == other.trigger

        /**
         * Uses the same two fields as equals, so equal entries always hash alike.
         */
        override fun hashCode(): Int = componentId.hashCode() * 31 + trigger.hashCode()
    }

    sealed class ComponentReadinessStatus {
        object NotSet: ComponentReadinessStatus()
        data class ReadyToStart(val component: ComponentMetaData): ComponentReadinessStatus()
        data class Starting(val component: ComponentMetaData): ComponentReadinessStatus()
        data class Started(val component: ComponentMetaData): ComponentReadinessStatus()
        data class Stopping(val component: ComponentMetaData): ComponentReadinessStatus()

        // Statuses are equal when they are of the same kind and refer to the same component
        override fun equals(other: Any?): Boolean {
            if (other !is ComponentReadinessStatus) return false
            /**
             * The when must cover every subclass of the sealed class, so adding a status means
             * adding a branch here and in hashCode.
             */
            return when (this) {
                is NotSet -> other is NotSet
                is ReadyToStart -> other is ReadyToStart && other.component == component
                is Starting -> other is Starting && other.component == component
                is Started -> other is Started && other.component == component
                is Stopping -> other is Stopping && other.component == component
            }
        }

        /**
         * NotSet is a single object, so its default hash is stable; other statuses hash by their
         * component alone, keeping hashes equal wherever equals holds.
         */
        override fun hashCode(): Int {
            return when (this) {
                is NotSet -> super.hashCode()
                is ReadyToStart -> component.hashCode()
                is Starting -> component.hashCode()
                is Started -> component.hashCode()
                is Stopping -> component.hashCode()
            }
        }
    }
}
