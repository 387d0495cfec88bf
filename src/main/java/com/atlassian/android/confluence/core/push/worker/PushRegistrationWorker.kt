/*
 * Runs the current user's push registration as a WorkManager job. createWork resolves the account
 * scope and executes its register use case. Completion becomes success and records a breadcrumb. A
 * registration error goes to the scope's error logger, whose boolean answer selects failure or
 * retry. Errors from scope promotion sit outside the inner onErrorReturn, so they are not mapped
 * here and make the returned Single fail.
 */
package com.atlassian.android.confluence.core.push.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.push.CurrentUserPushNotificationsRegisterUseCase
import com.atlassian.android.confluence.core.push.PushRegistrationErrorLogger
import com.atlassian.mobilekit.appchrome.ScopePromoter
import com.atlassian.mobilekit.appchrome.promoteToScopeAsSingle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable
import io.reactivex.Single

private const val TAG = "PushRegistrationWorker"

class PushRegistrationWorker(
    appContext: Context,
    params: WorkerParameters
) : RxWorker(appContext, params) {

    override fun createWork(): Single<Result> {
        return ScopePromoter()
            .promoteToScopeAsSingle(accountComponentResolver)
            .flatMap { component ->
                registerForPush(component.pushNotificationsRegisterUseCase)
                    .toSingleDefault(Result.success())
                    .doOnSuccess { logPushRegistrationEvent() }
                    .onErrorReturn { error ->
                        logPushRegistrationError(component.pushRegistrationErrorLogger, error)
                    }
            }
    }

    internal fun registerForPush(useCase: CurrentUserPushNotificationsRegisterUseCase): Completable {
        // Returns the use case's Completable unchanged; nothing runs until createWork's chain
        // subscribes to it.
        return useCase.execute()
    }

    internal fun logPushRegistrationError(
        errorLogger: PushRegistrationErrorLogger,
        error: Throwable
    ): Result {
        // When the logger answers true, the job ends without rescheduling. When it answers false,
        // for example for an error it does not treat as final, the result is Result.retry().
        when (errorLogger.logError(error, TAG)) {
            true -> {
                Sawyer.safe.v(TAG, "$TAG finishing work and NOT rescheduling")
                return Result.failure()
            }

            false -> return Result.retry()
        }
    }
}

internal fun logPushRegistrationEvent() {
    Sawyer.safe.recordBreadcrumb("Retry of Push registration completed")
}
