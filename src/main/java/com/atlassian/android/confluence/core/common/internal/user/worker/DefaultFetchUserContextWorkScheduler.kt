/*
 * Enqueues a one-time FetchUserContextWorker through WorkManager, to run only while a network
 * connection is available. The request carries the account-scoped work tag and is kept unique
 * under a shared work name.
 */
package com.atlassian.android.confluence.core.common.internal.user.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

internal class DefaultFetchUserContextWorkScheduler(private val context: Context) :
    FetchUserContextWorkScheduler {

    override fun scheduleFetchUserContext() {
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        val fetchUserContextWorkRequest = OneTimeWorkRequest.Builder(FetchUserContextWorker::class.java)
            .setConstraints(networkConstraints)
            .addTag("com.atlassian.android.confluence.core.common.internal.account.scopedwork")
            .build()

        // With REPLACE, a new call cancels any pending or running fetch under the same name, so
        // repeated calls leave only the newest request.
        WorkManager.getInstance(context).enqueueUniqueWork(
            FETCH_USER_CONTEXT_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            fetchUserContextWorkRequest
        )
    }
}
