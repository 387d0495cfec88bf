/*
 * Schedules WorkManager jobs for push registration and for registration cleanup. Each job is
 * enqueued as unique work under its own name with REPLACE, so a new request replaces a pending one
 * of the same name. Both jobs use the requireNetwork constraints. cancelPushRegistration cancels
 * by name, so it only works while its string matches the one used in schedulePushRegistrationWork.
 */
package com.atlassian.android.confluence.core.push

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.atlassian.android.confluence.core.push.worker.PushRegistrationCleanupWorker
import com.atlassian.android.confluence.core.push.worker.PushRegistrationWorker
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.util.concurrent.TimeUnit

class DefaultPushRegistrationWorkScheduler(private val context: Context) :
    PushRegistrationWorkScheduler {

    override fun cancelPushRegistration() {
        // This name must stay identical to the unique work name enqueued in
        // schedulePushRegistrationWork.
        WorkManager.getInstance(context).cancelUniqueWork("com.atlassian.android.confluence.core.push.registerwork")
    }

    override fun schedulePushRegistrationWork() {
        Sawyer.safe.i("PushRegistrationWorkScheduler", "Scheduling work to attempt to register user")

        // Only this registration request carries the account-scoped work tag; the cleanup request
        // has none.
        val request = OneTimeWorkRequest.Builder(PushRegistrationWorker::class.java)
            .setConstraints(requireNetwork)
            .addTag("com.atlassian.android.confluence.core.common.internal.account.scopedwork")
            .build()

        // REPLACE cancels any pending or running registration job before queuing this one, so
        // repeated calls leave a single job.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "com.atlassian.android.confluence.core.push.registerwork",
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    override fun scheduleCleanupPushRegistrationWork() {
        Sawyer.safe.i("PushRegistrationWorkScheduler", "Scheduling work to attempt to cleanup registrations")

        // With linear backoff at 60 minutes, WorkManager waits 60, then 120, then 180 minutes
        // before each retry the worker asks for.
        val request = OneTimeWorkRequest.Builder(PushRegistrationCleanupWorker::class.java)
            .setConstraints(requireNetwork)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 60L, TimeUnit.MINUTES)
            .build()

        // Uses a separate unique name, so scheduling cleanup never replaces a pending registration
        // job.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "com.atlassian.android.confluence.core.push.cleanupwork",
                ExistingWorkPolicy.REPLACE,
                request
            )
    }
}
