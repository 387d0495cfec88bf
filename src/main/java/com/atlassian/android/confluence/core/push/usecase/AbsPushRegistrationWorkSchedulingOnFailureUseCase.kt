/*
 * Runs one push registration attempt in a background coroutine and, based on its outcome, decides
 * whether to schedule the retry worker before handing the outcome to a subclass hook. execute
 * launches on the site coroutine scope with the IO dispatcher, cancels pending retry work, calls
 * registerIfRequired, then routes the result by its type through the private handlers. In every
 * branch that schedules a retry, it is scheduled before the matching hook is called. Subclasses
 * supply six hooks, and these run on the launched coroutine.
 */
package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.PushRegistrationWorkerScheduler
import com.atlassian.android.confluence.core.push.provider.GooglePlayServicesUnavailable
import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator
import com.atlassian.android.confluence.core.push.provider.RegistrationFailure
import com.atlassian.android.confluence.core.push.provider.Successful
import com.atlassian.android.confluence.core.push.provider.TokenRetrievalFailure
import com.atlassian.android.confluence.core.push.provider.Unavailable
import com.atlassian.android.confluence.core.push.provider.UnknownExceptionWhileLoadingToken
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Encapsulates logic to schedule [PushRegistrationWorker] on encountering failure to get a token or registration
 * failure. It cancels any scheduled registration work before registering.
 */
abstract class AbsPushRegistrationWorkSchedulingOnFailureUseCase(
    private val registrationWorkerScheduler: PushRegistrationWorkerScheduler,
    private val registrationCoordinator: PushRegistrationCoordinator,
    private val errorDispatcher: ErrorDispatcher,
    @SiteCoroutineScope private val coroutineScope: CoroutineScope,
    @Io private val dispatcher: CoroutineDispatcher
) : PushRegistrationOnStartupUseCase {

    override fun execute() {
        // Exceptions thrown in this block reach the handler built from errorDispatcher, and the
        // work runs on the injected IO dispatcher.
        coroutineScope.launch(errorDispatcher.toExceptionHandler() + dispatcher) {
            // Pending retry work is cancelled before this attempt, so a retry exists afterwards
            // only if a failure branch below schedules it again.
            registrationWorkerScheduler.cancelPushRegistrationWorker()

            // The result is one of Successful, RegistrationFailure or TokenRetrievalFailure, each
            // routed below.
            val result = registrationCoordinator.registerIfRequired()

            when (result) {
                is Successful -> onRegistrationSucceeded()
                is RegistrationFailure -> handleRegistrationFailure(result)
                is TokenRetrievalFailure -> handleTokenRetrievalFailure(result)
            }.exhaustive()
        }
    }

    /**
     * An unknown exception while loading the token schedules a retry without calling any hook;
     * Play Services unavailability is judged separately.
     */
    private fun handleTokenRetrievalFailure(tokenFailure: TokenRetrievalFailure) = with(tokenFailure) {
        when (failure) {
            is GooglePlayServicesUnavailable -> handlePlayServicesUnavailableFailure(failure)
            is UnknownExceptionWhileLoadingToken -> registrationWorkerScheduler.schedulePushRegistrationWorker()
        }.exhaustive()
    }

    private fun handlePlayServicesUnavailableFailure(failure: GooglePlayServicesUnavailable) {
        // Registration is retried later only when a deferred retry would work or the user can resolve the error.
        when {
            // Example: a result where a deferred retry would not work but the user can resolve the
            // error still schedules the worker and calls the recoverable hook.
            failure.result.wouldDeferredRetryWork() || failure.result.isErrorUserResolvable() -> {
                registrationWorkerScheduler.schedulePushRegistrationWorker()
                onPlayServicesUnAvailableRecoverableFailure(failure.result)
            }
            else -> onPlayServicesUnAvailableUnRecoverableFailure(failure.result)
        }.exhaustive()
    }

    /**
     * The network check comes first, so an exception that is both a network and a logout error is
     * retried as a network failure; logout errors and all other errors schedule no retry.
     */
    private fun handleRegistrationFailure(failure: RegistrationFailure) = when {
        failure.e.isNetworkError() -> {
            registrationWorkerScheduler.schedulePushRegistrationWorker()
            onRegistrationNetworkFailure(failure.e)
        }
        failure.e.isLogoutError() -> onUserUnAuthorizedRegistrationFailure()
        else -> onUnknownRegistrationFailure(failure.e)
    }.exhaustive()

    /**
     * Success hook, called after the cancellation above with no retry scheduled.
     */
    abstract fun onRegistrationSucceeded()

    abstract fun onPlayServicesUnAvailableUnRecoverableFailure(e: Unavailable)

    abstract fun onPlayServicesUnAvailableRecoverableFailure(e: Unavailable)

    abstract fun onRegistrationNetworkFailure(e: Exception)

    abstract fun onUserUnAuthorizedRegistrationFailure()

    abstract fun onUnknownRegistrationFailure(e: java.lang.Exception)
}
