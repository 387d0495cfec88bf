/*
 * Unregisters each dirty push registration from its remote service and deletes its local row,
 * running all cleanups concurrently and folding their statuses into one WorkManager result.
 * executeWork reads the dirty rows, starts one cleanup per row and awaits them all; cleanup builds
 * a client for the row's own URL and classifies how the attempt ended.
 */
package com.atlassian.android.confluence.core.push.usecase

import android.content.Context
import androidx.work.ListenableWorker
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntity
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Cleans stale registration on remote service when appropriate
 */
object DirtyPushRegistrationCleanerUseCase : PushWorkerUseCase<DirtyPushRegistrationCleanerUseCaseDeps> {

    override suspend fun executeWork(context: Context, deps: DirtyPushRegistrationCleanerUseCaseDeps): ListenableWorker.Result {
        val dirtyRegistrations = deps.dao.getDirtyRegistrations()

        // coroutineScope waits for every async child, and awaiting them in order still collects
        // all statuses because cleanup turns any thrown Exception into a status.
        val results = coroutineScope {
            dirtyRegistrations.map {
                async { cleanup(it, deps.dao, deps.unregistrationClientFactory) }
            }.map {
                it.await()
            }
        }

        // Retry wins: one retriable plus one unexpected failure yields retry, so failure is
        // returned only when nothing is retriable. With no dirty rows the list is empty and the
        // result is success.
        return when {
            CleanupStatus.RetriableFailure in results -> ListenableWorker.Result.retry()
            results.filterIsInstance<CleanupStatus.UnexpectedFailure>().isNotEmpty() -> ListenableWorker.Result.failure()
            else -> ListenableWorker.Result.success()
        }
    }

    internal suspend fun cleanup(
        entity: PushRegistrationEntity,
        dao: CoroutinePushRegistrationEntityDao,
        unregistrationClientFactory: RestPushUnregisterClientFactory
    ): CleanupStatus {
        val unregistrationClient = unregistrationClientFactory.build(entity.restUrl)

        return try {
            unregistrationClient.unregister(entity.registrationId)
            // local deletion only happens once the remote unregistration succeeded
            dao.deleteRegistration(entity.registrationId)

            CleanupStatus.Succeeded
        } catch (e: Exception) {
            // Cancellation is reported as retriable instead of being rethrown, so an interrupted
            // attempt leads the worker to ask for a retry.
            if (e is CancellationException) return CleanupStatus.RetriableFailure

            when {
                // Network errors leave the row dirty for the next run; any other error also keeps
                // the row and is returned with its exception.
                e.isNetworkError() -> CleanupStatus.RetriableFailure
                e.isContentNotFoundError() -> {
                    // registration no longer exists remotely, so drop it locally as well
                    dao.deleteRegistration(entity.registrationId)
                    CleanupStatus.Succeeded
                }
                else -> CleanupStatus.UnexpectedFailure(e)
            }
        }
    }

    internal sealed class CleanupStatus {
        object Succeeded : CleanupStatus()

        object RetriableFailure : CleanupStatus()

        data class UnexpectedFailure(
            val e: Exception
        ) : CleanupStatus()
    }
}
