/*
 * Tracks whether the app process is in the foreground or background by observing the process
 * lifecycle, and sets its starting state from that lifecycle when it is built. Start and stop
 * events flip the state and notify the optional callback only when the state really changes, so
 * repeated events cause no duplicate callbacks.
 */
package com.atlassian.mobilekit.module.featureflags.tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class ApplicationStateTrackerImpl(private val callback: ((ApplicationState) -> Unit)? = null) :
    ApplicationStateTracker,
    LifecycleObserver {
    override val applicationState: ApplicationState
        get() = state

    private val lifecycle = ProcessLifecycleOwner.get().lifecycle
    /**
     * STARTED or later, including RESUMED, counts as foreground; CREATED or earlier counts as
     * background.
     */
    private var state = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        ApplicationState.FOREGROUND
    } else {
        ApplicationState.BACKGROUND
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onApplicationInBackground() {
        if (state != ApplicationState.BACKGROUND) {
            state = ApplicationState.BACKGROUND
            callback?.invoke(state)
            Sawyer.safe.d("FeatureFlagClient", "Application in background")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onApplicationInForeground() {
        if (state != ApplicationState.FOREGROUND) {
            state = ApplicationState.FOREGROUND
            callback?.invoke(state)
            Sawyer.safe.d("FeatureFlagClient", "Application in foreground")
        }
    }
}
