/*
 * Schedules a one-time WorkManager job that cleans up dirty push registrations, under a fixed
 * unique work name.
 */
package com.atlassian.android.confluence.core.push

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.atlassian.android.confluence.core.push.di.DirtyPushRegistrationCleaningWorkerQualifier
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.TimeUnit

/**
 * Every scheduling call uses this one unique name, so requests join a single work chain instead of
 * running side by side.
 */
private const val PUSH_REGISTRATION_CLEANING_WORKER_NAME = "com.atlassian.android.confluence.core.push.registrationCleanupWorker"

/**
 * Default implementation for [DirtyPushRegistrationCleaningWorkerScheduler],
 * enqueues a unique one-time work request for [worker] which requires a network connection
 * and is retried with a linear backoff.
 */
class DefaultDirtyPushRegistrationCleaningWorkerScheduler(
    private val context: Context,
    @DirtyPushRegistrationCleaningWorkerQualifier private val worker: Class<out CoroutineWorker>
) : DirtyPushRegistrationCleaningWorkerScheduler {

    override fun scheduleDiryRegistrationCleaningWorker() {
        Sawyer.safe.i("PushUnregistrationWorkerScheduler", "Scheduling work to attempt to cleanup registrations")

        // The work runs only when a network is connected. When the worker asks to retry, the delay
        // grows linearly from 60 minutes, giving 60, then 120, then 180 minutes.
        val request = OneTimeWorkRequest.Builder(worker)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 60, TimeUnit.MINUTES)
            .build()

        // APPEND_OR_REPLACE queues this request after any unfinished work with the same name. If
        // the earlier work failed or was cancelled, it starts a fresh chain so a dead predecessor
        // cannot block cleanup.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                PUSH_REGISTRATION_CLEANING_WORKER_NAME,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
    }
}
