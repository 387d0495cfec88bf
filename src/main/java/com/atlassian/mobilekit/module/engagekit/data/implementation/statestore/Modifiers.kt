/*
 * Builds state transitions for the engagement message store: each method returns a lambda that
 * takes an EngageKitState and returns a new state, usually through copy, so the caller can apply
 * them one after another. A load moves triggerMapState from NOT_LOADED to LOADING, and a fetch
 * result is applied only while LOADING, which yields either LOADED trigger and component maps or
 * an ERROR state. Triggers that arrive before LOADED wait in eventsQueue and are replayed once the
 * messages load. Matched components move through componentReadinessStatus (NotSet, ReadyToStart,
 * Starting, Stopping), and the ones waiting their turn sit in triggeredComponents; removing a
 * stopped component promotes the head of that list.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataError
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType
import com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages.toTriggerAndComponentMap
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState.ComponentMetaData
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState.ComponentReadinessStatus
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

internal object Modifiers {
    /**
     * Only a NOT_LOADED state moves to LOADING; a state that is already LOADING, LOADED or ERROR
     * comes back unchanged, so calling this again does not restart a load.
     */
    internal fun processStartLoad(): (EngageKitState) -> EngageKitState {
        return { currentState: EngageKitState ->
            when (currentState.triggerMapState) {
                TriggerMapState.NOT_LOADED -> {
                    currentState.copy(
                        triggerMapState = TriggerMapState.LOADING
                    )
                }
                else -> {
                    currentState
                }
            }
        }
    }

    /**
     * Process the Result from fetching the messages
     */
    internal fun processLoadMessages(result: Result<List<EngagementMessage>>): (EngageKitState) -> EngageKitState {
        return { input ->
            var state = input
            // A result is ignored unless a load is in progress, so a late or repeated result
            // cannot overwrite a LOADED or ERROR state.
            if (state.triggerMapState == TriggerMapState.LOADING) {
                state = when (result) {
                    is Result.Success -> {
                        processLoadMessagesSuccess(result.value).invoke(state)
                    }
                    is Result.Error -> {
                        // On failure the state is built anew instead of copied, so queued events
                        // and every other field of the input are not carried over; only the error
                        // and the ERROR status are set.
                        EngageKitState(
                            error = EngageKitDataError(
                                EngageKitDataErrorType.RemoteServiceError(result.cause),
                                result.toString()
                            ),
                            triggerMapState = TriggerMapState.ERROR
                        )
                    }
                }
            }
            state
        }
    }

    /**
     * Builds a fresh LOADED state from the fetched messages and keeps only eventsQueue from the
     * input, then replays those events so triggers fired during loading still match components.
     */
    private fun processLoadMessagesSuccess(messages: List<EngagementMessage>): (EngageKitState) -> EngageKitState {
        return { input ->
            val messageMaps = messages.toTriggerAndComponentMap()
            Sawyer.safe.i("Modifiers", "Engagekit: available trigger: ${messageMaps.triggerMap.keys}")

            // The readiness status is reset to NotSet, and the input's triggered components and
            // error are not copied into the new state.
            var state = EngageKitState(
                componentsMap = messageMaps.componentsMap,
                triggerMap = messageMaps.triggerMap,
                triggerMapState = TriggerMapState.LOADED,
                eventsQueue = input.eventsQueue,
                componentReadinessStatus = EngageKitState.ComponentReadinessStatus.NotSet
            )
            // handle any triggers arrived before messages loaded
            state = processAllEventsInEventQueue().invoke(state)
            state
        }
    }

    /**
     * In NOT_LOADED or LOADING the trigger is only queued. In LOADED or ERROR it is looked up in
     * triggerMap, and up to maxConsecutiveMessages of its components found in componentsMap are
     * either made ready to start or appended to triggeredComponents.
     */
    internal fun processEvent(event: Trigger, maxConsecutiveMessages: Int): (EngageKitState) -> EngageKitState {
        return { input ->
            Sawyer.safe.i("Modifiers", "Engagekit: Processing event $event).")

            // if messages not loaded, then add the event in queue and its processed later, once the data finished load
            if (input.triggerMapState == TriggerMapState.NOT_LOADED || input.triggerMapState == TriggerMapState.LOADING) {
                val allPendingEvents = input.eventsQueue + event
                val newState = input.copy(
                    eventsQueue = allPendingEvents
                )
                Sawyer.safe.i("Modifiers", "Engagekit: Event enqueued as messages are not loaded.")
                newState
            } else {
                val componentIds = input.triggerMap.get(event) ?: emptyList()
                if (componentIds.isEmpty()) {
                    Sawyer.safe.i("Modifiers", "Engagekit: No component found for event.")
                }

                var state = input

                // mapNotNull runs before take, so ids missing from componentsMap do not count
                // toward the limit: with ids a, b, c, where b is missing, and a limit of 2, both a
                // and c are handled.
                componentIds.asSequence()
                    .mapNotNull { state.componentsMap[it] }
                    .take(maxConsecutiveMessages).forEach {
                        val componentAndTigger = EngageKitState.ComponentMetaData(it.identifier, event)
                        // state is reassigned inside the loop, so only the first component can
                        // become ReadyToStart; later ones see that status and are queued. For
                        // example, ids a and b with an empty queue and NotSet give ReadyToStart(a)
                        // and triggeredComponents [b].
                        if (state.triggeredComponents.isEmpty() && state.componentReadinessStatus == EngageKitState.ComponentReadinessStatus.NotSet) {
                            // nothing is showing or queued, so this component can start
                            state = state.copy(componentReadinessStatus = EngageKitState.ComponentReadinessStatus.ReadyToStart(componentAndTigger))
                            Sawyer.safe.i("Modifiers", "Engagekit: Component ${componentAndTigger.componentId} is ready to start.")
                        } else if (state.triggeredComponents.isNotEmpty() && state.componentReadinessStatus == EngageKitState.ComponentReadinessStatus.NotSet) {
                            // this is an error scenario because we should never get into a situation where queue is not empty and state is NotSet
                            Sawyer.safe.e("Modifiers", "Engagekit: Something went wrong, component queue is not empty but readiness status is not set.")
                        } else {
                            // Appending at the tail keeps triggeredComponents first in, first out,
                            // because processAdvanceNextComponent takes from the head.
                            val updatedQueue = state.triggeredComponents + componentAndTigger
                            state = state.copy(triggeredComponents = updatedQueue)
                            Sawyer.safe.i("Modifiers", "Engagekit: Component ${componentAndTigger.componentId} is queued.")
                        }
                    }
                state
            }
        }
    }

    /**
     * Returns the state unchanged.
     */
    internal fun processQueueForStopMessage(): (EngageKitState) -> EngageKitState {
        return { it }
    }

    /**
     * A ReadyToStart component is put back at the head of triggeredComponents so it is the next
     * one promoted, and a Starting component becomes Stopping; NotSet and Stopping are left
     * unchanged.
     */
    internal fun processStopMessage(): (EngageKitState) -> EngageKitState {
        return { input: EngageKitState ->
            val componentReadinessState = input.componentReadinessStatus
            // A component that is ready to start goes back to the front of the queue,
            // a showing component moves into the stopping state
            val newState = if (componentReadinessState is EngageKitState.ComponentReadinessStatus.ReadyToStart) {
                input.copy(triggeredComponents = listOf(componentReadinessState.component) + input.triggeredComponents, componentReadinessStatus = EngageKitState.ComponentReadinessStatus.NotSet)
            } else if (componentReadinessState is EngageKitState.ComponentReadinessStatus.Starting) {
                input.copy(componentReadinessStatus = EngageKitState.ComponentReadinessStatus.Stopping(componentReadinessState.component))
            } else {
                input
            }

            newState
        }
    }

    /**
     * A failed stop call only records the error and leaves readiness and queues untouched; a
     * successful one only logs.
     */
    internal fun processStopAPIResult(result: Result<Unit>): (EngageKitState) -> EngageKitState {
        return { state ->
            var newState = state
            when (result) {
                is Result.Error -> {
                    val error = EngageKitDataError(
                        EngageKitDataErrorType.RemoteServiceError(result.cause),
                        "Stop message API error: $result"
                    )
                    newState = newState.copy(error = error)
                }
                is Result.Success -> {
                    Sawyer.safe.i("Modifiers", "Engagekit: stop msg REST call succeeded")
                }
            }
            newState
        }
    }

    /**
     * Returns the state unchanged.
     */
    internal fun processQueueForStartMessage(): (EngageKitState) -> EngageKitState {
        return { it }
    }

    /**
     * Only ReadyToStart advances to Starting, with the same component; any other status is
     * returned as is, so a start with nothing ready changes nothing.
     */
    internal fun processStartMessage(): (EngageKitState) -> EngageKitState {
        return { input: EngageKitState ->
            val componentReadinessState = input.componentReadinessStatus
            val newState = if (componentReadinessState is EngageKitState.ComponentReadinessStatus.ReadyToStart) {
                input.copy(componentReadinessStatus = EngageKitState.ComponentReadinessStatus.Starting(componentReadinessState.component), triggeredComponents = input.triggeredComponents)
            } else {
                input
            }
            newState
        }
    }

    /**
     * A failed start call only sets the error and keeps the Starting status; success only logs.
     */
    internal fun processStartAPIResult(result: Result<Unit>): (EngageKitState) -> EngageKitState {
        return { state ->
            var newState = state
            when (result) {
                is Result.Error -> {
                    val error = EngageKitDataError(
                        EngageKitDataErrorType.RemoteServiceError(result.cause),
                        "Start message API error: $result"
                    )
                    newState = newState.copy(error = error)
                }
                is Result.Success -> {
                    Sawyer.safe.i("Modifiers", "Engagekit: start message REST API succeeded.")
                }
            }
            newState
        }
    }

    /**
     * Acts like the ReadyToStart branch of processStopMessage, but a Starting or Stopping
     * component is not affected.
     */
    internal fun processCancelMessage(): (EngageKitState) -> EngageKitState {
        return { input ->
            val componentShowing = input.componentReadinessStatus
            val newState = if (componentShowing is EngageKitState.ComponentReadinessStatus.ReadyToStart) {
                input.copy(triggeredComponents = listOf(componentShowing.component) + input.triggeredComponents, componentReadinessStatus = EngageKitState.ComponentReadinessStatus.NotSet)
            } else {
                input
            }

            newState
        }
    }

    /**
     * Removes the exact component-and-trigger pair from triggerMap and triggeredComponents, then
     * promotes the next queued component. If the id is not in componentsMap, only a
     * StoppingInvalidMessage error is set and the status stays as it was.
     */
    internal fun processRemoveComponentAfterStop(componentMetaData: ComponentMetaData): (EngageKitState) -> EngageKitState {
        return { it: EngageKitState ->
            if (it.componentsMap[componentMetaData.componentId] != null) {
                processAdvanceNextComponent().invoke(
                    it.copy(
                        triggerMap = it.triggerMap.removeComponentForTrigger(componentMetaData),
                        triggeredComponents = it.triggeredComponents.removeComponentForTrigger(componentMetaData)
                    )
                )
            } else {
                val errorMsg = "Attempting to stop message that does not exist $componentMetaData"

                it.copy(error = EngageKitDataError(EngageKitDataErrorType.StoppingInvalidMessage, errorMsg))
            }
        }
    }

    /**
     * Moves the head of triggeredComponents into ReadyToStart, or sets NotSet when the list is
     * empty, overwriting whatever status was there. For example, [x, y] becomes ReadyToStart(x)
     * with [y] left.
     */
    private fun processAdvanceNextComponent(): (EngageKitState) -> EngageKitState {
        return { it ->
            val componentTriggers = it.triggeredComponents.toMutableList()
            // Get new component to show
            val newComponent: ComponentReadinessStatus

            if (it.triggeredComponents.isNotEmpty()) {
                val next = it.triggeredComponents.first()
                componentTriggers.remove(next)
                newComponent = EngageKitState.ComponentReadinessStatus.ReadyToStart(next)
            } else {
                newComponent = EngageKitState.ComponentReadinessStatus.NotSet
            }

            it.copy(triggeredComponents = componentTriggers, componentReadinessStatus = newComponent)
        }
    }

    /**
     * Replays each queued trigger against the newly loaded maps and then clears eventsQueue. The
     * error field ends up holding the last error found in the loop, or null if there was none.
     */
    private fun processAllEventsInEventQueue(): (EngageKitState) -> EngageKitState {
        return { it ->
            val newTriggerQueue = it.triggeredComponents.toMutableList()
            var newReadyState: EngageKitState.ComponentReadinessStatus = it.componentReadinessStatus
            var lastError: EngageKitDataError? = null

            it.eventsQueue.forEach { trigger ->
                val componentId: String? = it.triggerMap[trigger]?.first()
                val component = it.componentsMap[componentId]
                if (componentId == null || component == null) {
                    Sawyer.safe.e("Modifiers", "Engagekit: No component found for component Id $componentId")
                    lastError = EngageKitDataError(
                        EngageKitDataErrorType.ProcessingInvalidMessage,
                        "Attempting to process trigger for a non-existent message $componentId"
                    )
                    return@forEach
                } else {
                    val componentAndTigger = EngageKitState.ComponentMetaData(componentId, trigger)
                    // The checks read the input's triggeredComponents but the updated
                    // newReadyState. With an empty input queue, the first valid trigger becomes
                    // ReadyToStart and later ones fall to the else branch and are queued.
                    if (it.triggeredComponents.isEmpty() && newReadyState == EngageKitState.ComponentReadinessStatus.NotSet) {
                        newReadyState = EngageKitState.ComponentReadinessStatus.ReadyToStart(componentAndTigger)
                    } else if (it.triggeredComponents.isNotEmpty() && it.componentReadinessStatus == EngageKitState.ComponentReadinessStatus.NotSet) {
                        lastError = EngageKitDataError(EngageKitDataErrorType.InvalidStateFound, "Corrupt state: triggered component not empty and state is ${it.componentReadinessStatus}")
                    } else {
                        newTriggerQueue.add(componentAndTigger)
                    }
                }
            }
            // Emptying eventsQueue keeps replayed triggers from being processed a second time.
            it.copy(triggeredComponents = newTriggerQueue, componentReadinessStatus = newReadyState, eventsQueue = emptyList(), error = lastError)
        }
    }
}
