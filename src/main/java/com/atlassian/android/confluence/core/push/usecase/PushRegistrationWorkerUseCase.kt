/*
 * Runs one push-registration attempt as background work and turns the coordinator's outcome into a
 * WorkManager Result. Success maps to success. Registration failures are classified by exception
 * type, and token-retrieval failures are split by cause. The Play Services path reads and
 * increments a notification counter held in the preferences, which limits how often the user is
 * prompted.
 */
package com.atlassian.android.confluence.core.push.usecase

import android.content.Context
import androidx.work.ListenableWorker.Result
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.push.provider.GooglePlayServicesUnavailable
import com.atlassian.android.confluence.core.push.provider.PushRegistrationPreferences
import com.atlassian.android.confluence.core.push.provider.RegistrationFailure
import com.atlassian.android.confluence.core.push.provider.Successful
import com.atlassian.android.confluence.core.push.provider.TokenRetrievalFailure
import com.atlassian.android.confluence.core.push.provider.UnknownExceptionWhileLoadingToken

internal object PushRegistrationWorkerUseCase :
    PushWorkerUseCase<PushRegistrationWorkerUseCaseDeps> {

    override suspend fun executeWork(
        context: Context,
        deps: PushRegistrationWorkerUseCaseDeps
    ): Result {
        // The when lists each result type so that every outcome yields a Result.
        return when (val result = deps.coordinator.registerIfRequired()) {
            is Successful -> Result.success()
            is RegistrationFailure -> handleRegistrationFailure(result)
            is TokenRetrievalFailure -> handleTokenRetrievalFailure(
                result,
                context,
                deps.preferences
            )
        }
    }

    private fun handleRegistrationFailure(failure: RegistrationFailure) = when {
        // The network check comes first, so an error that also counts as a logout error is
        // retried.
        failure.e.isNetworkError() -> Result.retry()
        failure.e.isLogoutError() ->
            /**
             * Expected error in which it's ok to not retry the request.
             **/
            Result.success()
        else -> Result.failure()
    }

    private fun handleTokenRetrievalFailure(
        tokenFailure: TokenRetrievalFailure,
        context: Context,
        preferences: PushRegistrationPreferences
    ) = when (val failure = tokenFailure.failure) {
        is UnknownExceptionWhileLoadingToken -> Result.retry()
        is GooglePlayServicesUnavailable ->
            handlePlayServicesUnavailableFailure(failure, context, preferences)
    }

    private fun handlePlayServicesUnavailableFailure(
        failure: GooglePlayServicesUnavailable,
        context: Context,
        preferences: PushRegistrationPreferences
    ) = when {
        // A deferred retry is preferred over notifying the user, so the counter is left unchanged
        // here.
        failure.result.wouldDeferredRetryWork() -> Result.retry()
        // The user is notified about the Play Services issue at most 3 times
        preferences.playServicesRequiredNotificationCount < 3 &&
            failure.result.showNotificationIfErrorUserResolvable(context) -> {
            // This runs only after the notification was shown; the check short-circuits, so no
            // notification is attempted at 3. For example, at count 2 one is shown and the count
            // becomes 3 with a retry, and the next run fails.
            preferences.playServicesRequiredNotificationCount++
            Result.retry()
        }
        else -> Result.failure()
    }
}
