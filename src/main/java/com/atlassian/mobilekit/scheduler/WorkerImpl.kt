/*
 * WorkManager runs this worker for each enqueued job. It reads the identifier and asks the
 * singleton scheduler to run the stored callback. A missing identifier still returns success, and
 * any exception is logged and returned as failure.
 */
package com.atlassian.mobilekit.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class WorkerImpl(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    override fun doWork(): Result {
        return try {
            val identifier = inputData.getIdentifier()
            if (identifier != null) {
                mobileKitScheduler.invokeCallback(identifier)
            }
            Result.success()
        } catch (e: Exception) {
            Sawyer.safe.e("MobileKitScheduler", "Job has failed", e)
            Result.failure()
        }
    }

    private val mobileKitScheduler: MobileKitSchedulerImpl get() =
        MobileKitScheduler(applicationContext) as MobileKitSchedulerImpl
}
