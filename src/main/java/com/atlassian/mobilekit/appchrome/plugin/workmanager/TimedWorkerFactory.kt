/*
 * Wraps each worker the delegate factory creates in a TimedWorker, with RealWorkerFactory as the
 * default delegate. A null from the delegate is returned unchanged.
 */
package com.atlassian.mobilekit.appchrome.plugin.workmanager

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

@SuppressLint("RestrictedApi")
class TimedWorkerFactory(private val delegateFactory: WorkerFactory = RealWorkerFactory()) : WorkerFactory() {

  override fun createWorker(
    appContext: Context,
    workerClassName: String,
    workerParameters: WorkerParameters,
  ): ListenableWorker? {
    val delegateWorker = delegateFactory.createWorker(appContext, workerClassName, workerParameters)

    return if (delegateWorker != null) {
      // A lambda is passed instead of the current value, so analytics configured after creation is
      // still used when the work finishes.
      TimedWorker(delegateWorker, { TimedWorkerAnalyticsProvider.analytics }, appContext, workerParameters)
    } else {
      null
    }
  }
}
