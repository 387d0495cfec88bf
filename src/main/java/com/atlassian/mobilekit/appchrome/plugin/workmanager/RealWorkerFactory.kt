/*
 * Builds a worker by reflection from its class name, using a constructor that takes Context and
 * WorkerParameters. Any failure is logged and turned into null, which WorkerFactory treats as "not
 * created by this factory".
 */
package com.atlassian.mobilekit.appchrome.plugin.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class RealWorkerFactory : WorkerFactory() {

  @Suppress("ReturnCount")
  override fun createWorker(
    appContext: Context,
    workerClassName: String,
    workerParameters: WorkerParameters,
  ): ListenableWorker? {
    val workerClass = try {
      Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
    } catch (e: ClassNotFoundException) {
      Sawyer.safe.e("RealWorkerFactory", "Class not found: $workerClassName")
      return null
    }

    return try {
      // Only the exact (Context, WorkerParameters) signature is looked up, so a worker whose
      // constructor has extra parameters throws NoSuchMethodException and ends in the catch below.
      val constructor = workerClass.getDeclaredConstructor(
        Context::class.java,
        WorkerParameters::class.java,
      )
      // Exceptions thrown inside the constructor arrive wrapped in InvocationTargetException and
      // are handled by the same catch.
      constructor.newInstance(appContext, workerParameters)
    } catch (
      @Suppress("TooGenericExceptionCaught")
      e: Exception,
    ) {
      Sawyer.unsafe.e("RealWorkerFactory", "Could not instantiate $workerClassName", e)
      null
    }
  }
}
