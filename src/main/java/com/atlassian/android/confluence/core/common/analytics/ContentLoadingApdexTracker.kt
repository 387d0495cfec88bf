package com.atlassian.android.confluence.core.common.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Helper class for starting and stopping an apdex task.
 *
 * cancel() is called when the observed lifecycle reaches ON_STOP
 * stop() reports the final result.
 * contentError() tracks a failure
 */
class ContentLoadingApdexTracker(
  private val confluenceApdexTracker: ConfluenceSessionApdexTracker,
  private val apdexInfo: ApdexInfo
) {
  fun start() {
    confluenceApdexTracker.start(apdexInfo.task)
  }

  fun stop() {
    confluenceApdexTracker.stop(
      apdexInfo.task,
      apdexInfo.taskId,
      apdexInfo.meta
    )
  }

  fun cancel() {
    confluenceApdexTracker.cancel(apdexInfo.task)
  }

  /**
   * Sends the same task, id and meta as stop, plus the error text.
   */
  fun contentError(error: Throwable) {
    confluenceApdexTracker.error(
      apdexInfo.task,
      apdexInfo.taskId,
      apdexInfo.meta,
      error
    )
  }

  /**
   * Convenience function for tracking the apdex stop / cancel on a [RecyclerView.Adapter] and its items
   *
   * [stop] updating the apdex tracker will be delegated in [RecyclerView.AdapterDataObserver.onChanged]
   * and [RecyclerView.AdapterDataObserver.onItemRangeInserted]
   * [cancel] updating the apdex tracker will be delegated in [LifecycleEventObserver.onStateChanged]
   */
  fun trackApdex(
    lifecycleOwner: LifecycleOwner,
    adapter: RecyclerView.Adapter<*>
  ) {
    observeLifecycleForCancel(lifecycleOwner)
    // A full refresh and any insertion both count as completion; the observer stays registered, so
    // later updates call stop again.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onChanged() = stop()
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = stop()
    })
  }

  /**
   * Convenience function for tracking the apdex cancel when the view goes into the stopped state
   *
   * [cancel] updating the apdex tracker will be delegated in [LifecycleEventObserver.onStateChanged]
   */
  fun trackApdex(lifecycleOwner: LifecycleOwner) {
    observeLifecycleForCancel(lifecycleOwner)
  }

  fun trackApdex(operation: Observable<Operation>): Disposable {
    // Failures in the stream itself are only logged, not reported as content errors; dispose the
    // returned handle to stop tracking.
    return operation.subscribeByLoggingError {
      when (it) {
        is Operation.Cancel -> cancel()
        is Operation.TrackCompleted -> stop()
        is Operation.TrackError -> contentError(it.error)
      }
    }
  }

  private fun observeLifecycleForCancel(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP cancels, so leaving the screen aborts the task; every other event is
        // ignored.
        if (event == Lifecycle.Event.ON_STOP) {
          cancel()
        }
      }
    })
  }

  /**
   * Lets a stream drive the tracker: Cancel, TrackCompleted and TrackError map to cancel, stop and
   * contentError.
   */
  sealed class Operation {
    object Cancel : Operation()
    object TrackCompleted : Operation()
    data class TrackError(val error: Throwable) : Operation()
  }
}
