/*
 * Runs push registration as a WorkManager coroutine job. It passes the application context and the
 * account component resolver to PushRegistrationWorkerUseCase, and the use case's return value
 * becomes the work Result.
 */
package com.atlassian.android.confluence.core.push.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.push.usecase.PushRegistrationWorkerUseCase
import com.atlassian.android.confluence.core.push.usecase.PushRegistrationWorkerUseCaseDeps

class PushRegistrationCoroutineWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(
    appContext,
    params
) {

    override suspend fun doWork(): Result =
        PushRegistrationWorkerUseCase
            .execute(
                applicationContext,
                accountComponentResolver
            ) {
                // The lambda receives the resolved component and takes only the coordinator and
                // preferences that the use case needs.
                PushRegistrationWorkerUseCaseDeps(
                    it.pushRegistrationCoordinator,
                    it.pushRegistrationPreferences
                )
            }
}
