/*
 * Times each startup phase: timing starts at construction, and states are accepted only in the
 * fixed order of ConfluenceAppInitState. The tracker records the milliseconds between consecutive
 * states. When the final state arrives, it adds the total time since construction and passes the
 * map to the callback.
 */
package com.atlassian.android.confluence.core.app

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class ConfluenceAppInitMetricTracker(private val onMetricReady: (Map<String, Long>) -> Unit) :
  ConfluenceAppInitDelegate {
  private val startTime = System.currentTimeMillis()
  private var currentStateTransitionTime = startTime
  private var currentState: ConfluenceAppInitState = ConfluenceAppInitState.Started

  private val tasksToDurationMap = mutableMapOf<String, Long>()

  override fun onNewInitState(state: ConfluenceAppInitState) {
    // A state out of order, repeated, or arriving after the chain has ended is logged and ignored,
    // so the stored times stay unchanged.
    if (state != currentState.nextState) {
      Sawyer.safe.wtf(
        TAG,
        IllegalArgumentException("new state is not currentState's next"),
        "new state is not currentState's next"
      )
      return
    }

    val newStateTransitionTime = System.currentTimeMillis()
    // For example, Started followed by PreComponentCreationCompleted is stored under the key
    // "started-pre_component_creation_completed".
    tasksToDurationMap["${currentState.stateValue}-${state.stateValue}"] =
      newStateTransitionTime - currentStateTransitionTime
    currentStateTransitionTime = newStateTransitionTime
    currentState = state
    if (currentState.nextState == null) {
      tasksToDurationMap[TOTAL_INITIALIZATION_TIME_KEY] =
        newStateTransitionTime - startTime
      onMetricReady.invoke(tasksToDurationMap)
    }
  }

  companion object {
    const val TAG = "ConfluenceAppInitMetricTracker"
    const val TOTAL_INITIALIZATION_TIME_KEY = "total_initialization_time"
  }
}
