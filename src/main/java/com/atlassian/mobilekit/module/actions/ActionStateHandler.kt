/*
 * Keeps at most one pubsub subscription to task update events: subscribe replaces any earlier one,
 * and unsubscribe drops it. Each event's payload map is checked and turned into an ActionParam and
 * a done flag before the listener is called.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.pubsub.Event
import com.atlassian.mobilekit.pubsub.PubSubClient
import com.atlassian.mobilekit.pubsub.Subscription

/**
 * Listens on the pubsub client for task updates made elsewhere and reports each one as the task's
 * ids and whether it is now done.
 */
class ActionStateHandler(private val pubSubClient: PubSubClient) {

    companion object {
        const val TASK_UPDATE_EVENT = "avi:task-decision-service:updated:task"
    }

    private var subscription: Subscription? = null

    fun subscribe(listener: (ActionParam, Boolean) -> Unit) {
        // Dropping the previous subscription first means a second subscribe call does not leave
        // two listeners attached.
        unsubscribe()
        subscription = pubSubClient.subscribe(TASK_UPDATE_EVENT) { event -> onEvent(event, listener) }
    }

    fun unsubscribe() {
        subscription?.let { pubSubClient.unsubscribe(listOf(it)) }
        subscription = null
    }

    private fun onEvent(event: Event, listener: (ActionParam, Boolean) -> Unit) {
        // An event is dropped silently when its payload is not a map, lacks a string localId, or
        // has a state that ActionState.from cannot map. A missing containerAri becomes empty, and
        // a missing objectAri falls back to the containerAri.
        val payload = event.payload as? Map<*, *> ?: return
        val localId = payload["localId"] as? String ?: return
        val state = (payload["state"] as? String)?.let { ActionState.from(it) } ?: return
        val containerAri = payload["containerAri"] as? String ?: ""
        val objectAri = payload["objectAri"] as? String ?: containerAri
        listener(ActionParam(containerAri, objectAri, localId), state == ActionState.DONE)
    }
}
