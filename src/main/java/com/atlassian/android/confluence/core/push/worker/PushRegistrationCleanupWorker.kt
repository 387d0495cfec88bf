/*
 * Runs push registration cleanup as a WorkManager job and turns its outcome into a work result.
 * createWork resolves the component scope, takes its registration cleaner and runs the cleanup;
 * completion becomes success, while any error is logged and then classified. Logout and not-found
 * HTTP errors end the job without a retry. Every other error requests a retry, and it is reported
 * as non-fatal only when it is neither a network HTTP error nor CleanupFailed.
 */
package com.atlassian.android.confluence.core.push.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.atlassian.android.confluence.core.app.confluenceComponentResolver
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider
import com.atlassian.mobilekit.appchrome.ScopePromoter
import com.atlassian.mobilekit.appchrome.promoteToScopeAsSingle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Single
import retrofit2.HttpException

private const val TAG = "PushRegistrationCleanupWorker"

class PushRegistrationCleanupWorker(
    appContext: Context,
    params: WorkerParameters
) : RxWorker(appContext, params) {

    override fun createWork(): Single<Result> {
        // Errors from scope promotion and from the cleanup both reach onErrorReturn, so the
        // returned Single never fails and every outcome becomes a Result.
        return ScopePromoter()
            .promoteToScopeAsSingle(confluenceComponentResolver)
            .map { it.registrationCleaner }
            .flatMapCompletable { registrationCleaner ->
                registrationCleaner.cleanupRegistrations()
            }
            .toSingleDefault(Result.success())
            .onErrorReturn { throwable ->
                handleCleanupFailure(throwable)
            }
    }

    private fun handleCleanupFailure(throwable: Throwable) =
        run {
            Sawyer.safe.e(TAG, throwable, "Unable to cleanup registration")
            handleRegistrationCleanupFailure(throwable)
        }
}

/**
 * The expected-exception check runs first, so a logout or not-found HttpException returns failure
 * and is never reported.
 */
internal fun handleRegistrationCleanupFailure(throwable: Throwable): ListenableWorker.Result {
    if (isExpectedCleanupException(throwable)) {
        Sawyer.safe.v(TAG, "::handleRegistrationCleanupFailure finishing job and NOT rescheduling")
        return ListenableWorker.Result.failure()
    }

    // A retry is returned whether or not the error was reported; suppression only skips the
    // non-fatal report.
    if (!isSuppressedCleanupException(throwable)) {
        reportNonFatalError(throwable)
    }
    Sawyer.safe.v(TAG, "::handleRegistrationCleanupFailure finishing job and rescheduling")
    return ListenableWorker.Result.retry()
}

/**
 * Any throwable that is not an HttpException is never expected, so it always leads to a retry.
 */
fun isExpectedCleanupException(throwable: Throwable): Boolean {
    return (throwable is HttpException
        && (throwable.isLogoutError() || throwable.isContentNotFoundError()))
}

/**
 * For example, CleanupFailed ends in a retry without a report, while an IllegalStateException ends
 * in a retry and is reported.
 */
private fun isSuppressedCleanupException(throwable: Throwable): Boolean {
    return when (throwable) {
        is HttpException -> throwable.isNetworkError()
        is RegistrationProvider.CleanupFailed -> true
        else -> false
    }
}
