/*
 * Schedules and cancels one unique one-time WorkManager job that runs the injected push
 * registration worker class. Both methods use the same unique work name, so cancelling stops
 * whatever scheduling queued. The job waits for a connected network. It is tagged with the
 * site-scoped tag, which getSiteScopedWorkTag also returns to callers.
 */
package com.atlassian.android.confluence.core.push

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.di.authenticated.SiteScopedWorkerTagQualifier
import com.atlassian.android.confluence.core.push.di.PushRegistrationWorkerQualifier
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

@AccountScope
class DefaultPushRegistrationWorkerScheduler(
    private val context: Context,
    @SiteScopedWorkerTagQualifier private val siteScopedWorkTag: String,
    @PushRegistrationWorkerQualifier private val worker: Class<out CoroutineWorker>
) : PushRegistrationWorkerScheduler {

    override fun getSiteScopedWorkTag() = siteScopedWorkTag

    override fun cancelPushRegistrationWorker() {
        WorkManager
            .getInstance(context)
            .cancelUniqueWork("com.atlassian.android.confluence.core.push.registrationWorker")
    }

    override fun schedulePushRegistrationWorker() {
        Sawyer.safe.i("PushRegistrationWorkerScheduler", "Scheduling work to attempt to register user")
        val workRequest = OneTimeWorkRequest.Builder(worker)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(getSiteScopedWorkTag())
            .build()

        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "com.atlassian.android.confluence.core.push.registrationWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }
}
