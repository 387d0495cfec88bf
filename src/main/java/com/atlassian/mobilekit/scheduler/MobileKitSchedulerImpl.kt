/*
 * Turns scheduling requests into WorkManager unique work named by the job identifier, and keeps
 * each job's callback in an in-memory synchronized map under that same identifier. When
 * WorkManager later runs WorkerImpl, the worker reads the identifier from the input data and calls
 * invokeCallback, which looks the callback up here. The map lives only in this object, so a job
 * run in a process where schedule was never called finds no callback and only logs a warning.
 * Cancelling drops both the callback and the queued work.
 */
package com.atlassian.mobilekit.scheduler

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.Collections
import java.util.concurrent.TimeUnit

internal class MobileKitSchedulerImpl private constructor(
    private val context: Context
) : MobileKitScheduler {

    // keeps callbacks for the scheduled jobs
    private val callbacks: MutableMap<String, () -> Unit> = Collections.synchronizedMap(hashMapOf())

    companion object {
        @Volatile
        private var INSTANCE: MobileKitScheduler? = null

        @JvmStatic
        fun getInstance(context: Context): MobileKitScheduler =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: MobileKitSchedulerImpl(context).also { INSTANCE = it }
            }
    }

    override fun scheduleRecurrent(
        identifier: String,
        interval: Long,
        initialDelay: Long?,
        constraints: JobConstraints?,
        existingJobPolicy: ExistingJobPolicy,
        callback: () -> Unit
    ) {
        // A null initialDelay becomes 0 ms. The identifier goes into the input data because the
        // worker only receives that data and needs it to find the callback.
        val job = PeriodicWorkRequest.Builder(WorkerImpl::class.java, interval, TimeUnit.MILLISECONDS)
            .setInitialDelay(initialDelay ?: 0, TimeUnit.MILLISECONDS)
            .setConstraints(constraints.toWorkManagerConstrains())
            .setInputData(Data.Builder().putIdentifier(identifier).build())
            .build()

        // The callback is stored before enqueueing, whatever the policy, so with KEEP the job
        // already queued will run the newest callback, since the lookup is only by identifier.
        callbacks[identifier] = callback
        context.workManager().enqueueUniquePeriodicWork(identifier, existingJobPolicy.toWorkManagerPeriodicPolicy(), job)
    }

    override fun schedule(
        identifier: String,
        initialDelay: Long?,
        constraints: JobConstraints?,
        existingJobPolicy: ExistingJobPolicy,
        callback: () -> Unit
    ) {
        val job = OneTimeWorkRequest.Builder(WorkerImpl::class.java)
            .setInitialDelay(initialDelay ?: 0, TimeUnit.MILLISECONDS)
            .setInputData(Data.Builder().putIdentifier(identifier).build())
            .setConstraints(constraints.toWorkManagerConstrains())
            .build()

        callbacks[identifier] = callback
        context.workManager().enqueueUniqueWork(identifier, existingJobPolicy.toWorkManagerPolicy(), job)
    }

    override fun cancel(identifier: String) {
        callbacks.remove(identifier)
        context.workManager().cancelUniqueWork(identifier)
    }

    private fun Context.workManager(): WorkManager = WorkManager.getInstance(this)

    /**
     * Null constraints map to Constraints.NONE, and otherwise each field is copied across. The
     * when covers every NetworkType value, so adding a value breaks compilation here until it is
     * mapped.
     */
    private fun JobConstraints?.toWorkManagerConstrains(): Constraints =
        if (this != null) {
            val builder = Constraints.Builder().apply {
                setRequiresDeviceIdle(this@toWorkManagerConstrains.requiresDeviceIdle)
                setRequiresCharging(this@toWorkManagerConstrains.requiresCharging)

                val networkType = when (this@toWorkManagerConstrains.networkType) {
                    NetworkType.NOT_REQUIRED -> androidx.work.NetworkType.NOT_REQUIRED
                    NetworkType.CONNECTED -> androidx.work.NetworkType.CONNECTED
                    NetworkType.UNMETERED -> androidx.work.NetworkType.UNMETERED
                    NetworkType.NOT_ROAMING -> androidx.work.NetworkType.NOT_ROAMING
                    NetworkType.METERED -> androidx.work.NetworkType.METERED
                }
                setRequiredNetworkType(networkType)
            }
            builder.build()
        } else {
            Constraints.NONE
        }

    private fun ExistingJobPolicy.toWorkManagerPolicy(): ExistingWorkPolicy =
        when (this) {
            ExistingJobPolicy.KEEP -> ExistingWorkPolicy.KEEP
            ExistingJobPolicy.REPLACE -> ExistingWorkPolicy.REPLACE
        }

    private fun ExistingJobPolicy.toWorkManagerPeriodicPolicy(): ExistingPeriodicWorkPolicy =
        when (this) {
            ExistingJobPolicy.KEEP -> ExistingPeriodicWorkPolicy.KEEP
            ExistingJobPolicy.REPLACE -> ExistingPeriodicWorkPolicy.REPLACE
        }

    /**
     * Called from WorkerImpl on a WorkManager thread. An exception thrown by the callback
     * propagates to the worker, which logs it and returns failure.
     */
    internal fun invokeCallback(identifier: String) {
        val callback = callbacks[identifier]
        if (callback != null) {
            callback.invoke()
            Sawyer.safe.d("MobileKitScheduler", "Callback with job identifier [$identifier] invoked.")
        } else {
            Sawyer.safe.w("MobileKitScheduler", "Callback with job identifier [$identifier] is not found.")
        }
    }
}
