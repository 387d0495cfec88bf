/*
 * Wraps another worker so its run time can be reported. startWork notes the start time, forwards
 * to the delegate and returns the delegate's own future, with a listener that reports the duration
 * when that future completes. Analytics is read through the provider lambda only at completion, so
 * it may be set after the worker is built. If it is still null, a NoAnalytics wtf is logged
 * instead. Stopping is forwarded to the delegate.
 */
package com.atlassian.mobilekit.appchrome.plugin.workmanager

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.common.util.concurrent.ListenableFuture

internal class TimedWorker(
  internal val delegateWorker: ListenableWorker,
  private val analyticsProvider: () -> TimedWorkerAnalytics?,
  appContext: Context,
  private val workerParams: WorkerParameters,
) : ListenableWorker(appContext, workerParams) {

  @SuppressLint("RestrictedApi")
  override fun startWork(): ListenableFuture<Result> {
    val startTime = SystemClock.elapsedRealtime()
    val result = delegateWorker.startWork()
    // The listener runs on the worker's background executor once the future finishes, whether it
    // succeeded, failed or was cancelled.
    result.addListener(completeListener(startTime), workerParams.backgroundExecutor)
    return result
  }

  private fun completeListener(startTime: Long) = object : Runnable {
    override fun run() {
      analyticsProvider()?.let {
        // For example, a start of 10000 ms and a completion at 12500 ms give 2500.
        val duration = SystemClock.elapsedRealtime() - startTime
        it.trackWorkerTime(delegateWorker.debugName(), duration)
      } ?: Sawyer.safe.wtf(
        "TimedWorker",
        NoAnalytics(),
        "${delegateWorker.debugName()} was run before TimedWorkerAnalyticsProvider was set",
      )
    }
  }

  /**
   * Input "mobilekit-job-identifier" = "sync" gives "mobilekitJob:sync". Without it, the
   * delegate's class name is used.
   */
  private fun ListenableWorker.debugName(): String {
    return inputData.getString("mobilekit-job-identifier")
      ?.let { "mobilekitJob:$it" }
      ?: javaClass.name
  }

  @SuppressLint("RestrictedApi")
  override fun onStopped() {
    super.onStopped()
    // Passes the stop on so the delegate also sees itself stopped.
    delegateWorker.stop()
  }

  class NoAnalytics : Exception()
}
