package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.android.confluence.LaunchIntent
import com.atlassian.mobilekit.module.timedevents.PendingTimedEvent

/** Internal state of [SessionApdexTrackerImpl]. */
internal sealed class SessionApdexTrackerState {

    /** Application or a new task started. */
    object Initial : SessionApdexTrackerState()

    /** Cold launching. i.e. The application is starting from scratch. */
    data class ColdLaunching(val event: PendingTimedEvent) : SessionApdexTrackerState()

    /** Hot launching. i.e. The application is coming from the background. */
    data class HotLaunching(val event: PendingTimedEvent) : SessionApdexTrackerState()

    /** Launching a task with the given intent.*/
    data class LaunchingWithIntent(
        val launchType: String,
        val task: String,
        val intent: LaunchIntent,
        val event: PendingTimedEvent
    ) : SessionApdexTrackerState()

    /** Transitioning within an existing task. */
    data class Transitioning(
        val task: String,
        val event: PendingTimedEvent
    ) : SessionApdexTrackerState()

    /** Nothing is running at the moment. */
    object Idle : SessionApdexTrackerState()
}
