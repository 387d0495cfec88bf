/*
 * Reports launch timing to an AppSessionTracker. It records a cold start once, at construction.
 * After that it records a hot start whenever the process enters the foreground and ends the
 * session whenever the process leaves it.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.android.confluence.AppSessionTracker
import com.atlassian.mobilekit.module.timedevents.PendingTimedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ApdexAppLaunchTrackerImpl(
  private val mainCoroutineScope: CoroutineScope,
  private val apdexTracker: AppSessionTracker
) : ApdexAppLaunchTracker, DefaultLifecycleObserver {
  init {
    apdexTracker.coldStart(PendingTimedEvent())
    // If the process is already started when the observer is added, the lifecycle replays onStart,
    // so a hot start can follow the cold start.
    mainCoroutineScope.launch {
      // Observe the process lifecycle from within the main coroutine scope.
      ProcessLifecycleOwner.get().lifecycle.addObserver(this@ApdexAppLaunchTrackerImpl)
    }
  }

  override fun onStart(owner: LifecycleOwner) {
    apdexTracker.hotStart(PendingTimedEvent())
  }

  override fun onStop(owner: LifecycleOwner) {
    apdexTracker.endSession()
  }
}
