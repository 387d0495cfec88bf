/*
 * Times app launches and in-app transitions for one session, keeping a single state field and
 * publishing one apdex event each time a timed load finishes. coldStart or hotStart must come
 * first, while the state is Initial, and newLaunchIntent may then tie the launch to a task. start
 * opens a transition timer. stop or stopAppColdInit stops the pending event and publishes it,
 * cancel drops it, and both leave the state Idle until start or endSession.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.android.confluence.LaunchIntent
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexPublishing
import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType
import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType.INITIAL_LOAD
import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType.TRANSITION
import com.atlassian.mobilekit.module.timedevents.PendingTimedEvent

/** Internal implementation for [SessionApdexTracker]. */
internal class SessionApdexTrackerImpl(
    private val apdexPublishing: ApdexPublishing
) : SessionApdexTracker {

    /**
     * Only coldStart, hotStart and newLaunchIntent leave Initial, and only endSession returns to
     * it.
     */
    private var state: SessionApdexTrackerState = SessionApdexTrackerState.Initial

    override fun start(task: String) {
        // Nothing happens while Initial, or while a launch intent for this same task is still
        // timing. Any other state becomes a new transition with a fresh timer, and its old pending
        // event is dropped unpublished.
        if (state != SessionApdexTrackerState.Initial && (
                state !is SessionApdexTrackerState.LaunchingWithIntent ||
                    (state as SessionApdexTrackerState.LaunchingWithIntent).task != task
                )
        ) {
            state = SessionApdexTrackerState.Transitioning(task, PendingTimedEvent())
        }
    }

    override fun stop(task: String, subTask: String?, metaData: Map<String, Any>) {
        when (val currentState = state) {
            is SessionApdexTrackerState.ColdLaunching -> {
                // Extra metadata is merged after the caller's, so this "launch" value wins over
                // any "launch" key in metaData. A cold launch publishes under whatever task name
                // stop receives.
                val launchMetadata = mapOf("launch" to "cold")
                publish(INITIAL_LOAD, task, subTask, metaData, launchMetadata, currentState.event)
            }
            is SessionApdexTrackerState.LaunchingWithIntent -> {
                if (currentState.task == task) {
                    val launchMetadata = mapOf(
                        "launch" to currentState.launchType,
                        "launch_intent_type" to currentState.intent
                    )
                    publish(
                        INITIAL_LOAD,
                        task,
                        subTask,
                        metaData,
                        launchMetadata,
                        currentState.event
                    )
                }
            }
            is SessionApdexTrackerState.Transitioning -> {
                if (currentState.task == task) {
                    publish(TRANSITION, task, subTask, metaData, null, currentState.event)
                }
            }
            else -> {} // Ignored.
        }
    }

    override fun cancel(task: String) {
        when (
            val currentState = state
        ) {
            is SessionApdexTrackerState.ColdLaunching,
            is SessionApdexTrackerState.HotLaunching -> {
                // Launch states carry no task, so a cancel with any task name drops them.
                state = SessionApdexTrackerState.Idle
            }
            is SessionApdexTrackerState.LaunchingWithIntent -> {
                if (currentState.task == task) state = SessionApdexTrackerState.Idle
            }
            is SessionApdexTrackerState.Transitioning -> {
                if (currentState.task == task) state = SessionApdexTrackerState.Idle
            }
            else -> {} //Ignored
        }
    }

    /**
     * Once the session has left Initial this is ignored, so only the first start of a session is
     * timed.
     */
    override fun coldStart(event: PendingTimedEvent) {
        if (state == SessionApdexTrackerState.Initial) {
            state = SessionApdexTrackerState.ColdLaunching(event)
        }
    }

    override fun hotStart(event: PendingTimedEvent) {
        if (state == SessionApdexTrackerState.Initial) {
            state = SessionApdexTrackerState.HotLaunching(event)
        }
    }

    override fun stopAppColdInit(task: String, metaData: Map<String, Any>) {
        when (val currentState = state) {
            is SessionApdexTrackerState.ColdLaunching -> {
                // metaData is passed as both base and extra metadata, so the merged map equals
                // metaData.
                publish(INITIAL_LOAD, task, null, metaData, metaData, currentState.event)
            }
            else -> {} // Ignored.
        }
    }

    override fun newLaunchIntent(launchIntent: LaunchIntent, task: String) {
        // The intent replaces the launch timer with a new PendingTimedEvent, so timing counts from
        // the intent, not from the cold or hot start. An intent with no prior coldStart or
        // hotStart counts as "hot". Intents are ignored once Idle, Transitioning or already
        // launching with an intent.
        when (state) {
            is SessionApdexTrackerState.HotLaunching -> {
                state = SessionApdexTrackerState.LaunchingWithIntent(
                    launchType = "hot",
                    task = task,
                    intent = launchIntent,
                    event = PendingTimedEvent()
                )
            }
            is SessionApdexTrackerState.ColdLaunching -> {
                state = SessionApdexTrackerState.LaunchingWithIntent(
                    launchType = "cold",
                    task = task,
                    intent = launchIntent,
                    event = PendingTimedEvent()
                )
            }
            is SessionApdexTrackerState.Initial -> {
                state = SessionApdexTrackerState.LaunchingWithIntent(
                    launchType = "hot",
                    task = task,
                    intent = launchIntent,
                    event = PendingTimedEvent()
                )
            }
            else -> {} // Ignored.
        }
    }

    override fun endSession() {
        state = SessionApdexTrackerState.Initial
    }

    private fun publish(
        type: ApdexEventType,
        task: String,
        subTask: String?,
        metaData: Map<String, Any>,
        extraMetaData: Map<String, Any>?,
        event: PendingTimedEvent
    ) {
        // Map plus keeps the right-hand value on a key clash: {"launch" to "x", "a" to 1} +
        // {"launch" to "cold"} gives {"launch" to "cold", "a" to 1}.
        val finalMetaData = metaData + (extraMetaData ?: emptyMap())
        apdexPublishing.publish(
            timedEvent = event.stop(),
            apdexMeta = ApdexMetadata(type, task, subTask, additionalMeta = finalMetaData)
        )
        // After every publish, a repeated stop for the same task finds Idle and publishes nothing.
        state = SessionApdexTrackerState.Idle
    }
}
