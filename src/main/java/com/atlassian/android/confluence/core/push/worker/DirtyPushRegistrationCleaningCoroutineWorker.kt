package com.atlassian.android.confluence.core.push.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.atlassian.android.confluence.core.app.confluenceComponentResolver
import com.atlassian.android.confluence.core.push.usecase.DirtyPushRegistrationCleanerUseCase
import com.atlassian.android.confluence.core.push.usecase.DirtyPushRegistrationCleanerUseCaseDeps

/**
 * Worker that cleans dirty push registrations. It runs with the unauthenticated component, so it
 * does not depend on a signed in account.
 */
class DirtyPushRegistrationCleaningCoroutineWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(
    appContext,
    params
) {

    /**
     * The worker returns whatever result the use case produces, so success, retry and failure are
     * all decided there.
     */
    override suspend fun doWork(): Result =
        DirtyPushRegistrationCleanerUseCase
            .execute(
                applicationContext,
                confluenceComponentResolver
            ) {
                // The cleaner gets only the stored registrations and the unregistration client
                // factory, both taken from the unauthenticated component.
                DirtyPushRegistrationCleanerUseCaseDeps(
                    it.pushRegistrationEntityDao,
                    it.pushUnregistrationClientFactory
                )
            }
}
