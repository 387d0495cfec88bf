/*
 * Startup variant of the failure-driven registration flow: it forwards all its dependencies to the
 * abstract base, which does the cancelling, registering and retry scheduling. None of its outcome
 * hooks adds any behaviour.
 */
package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.PushRegistrationWorkerScheduler
import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator
import com.atlassian.android.confluence.core.push.provider.Unavailable
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DefaultPusRegistrationOnStartupUseCase(
    registrationWorkerScheduler: PushRegistrationWorkerScheduler,
    registrationCoordinator: PushRegistrationCoordinator,
    errorDispatcher: ErrorDispatcher,
    @SiteCoroutineScope coroutineScope: CoroutineScope,
    @Io dispatcher: CoroutineDispatcher
) : AbsPushRegistrationWorkSchedulingOnFailureUseCase(
    registrationWorkerScheduler,
    registrationCoordinator,
    errorDispatcher,
    coroutineScope,
    dispatcher
) {
    /**
     * Nothing extra on success; the base class has already cancelled pending retry work.
     */
    override fun onRegistrationSucceeded() {

    }

    /**
     * The base class schedules no retry in this case, so registration stops here.
     */
    override fun onPlayServicesUnAvailableUnRecoverableFailure(e: Unavailable) {
        // No side effect yet.
    }

    override fun onPlayServicesUnAvailableRecoverableFailure(e: Unavailable) {
        // No side effect yet.
    }

    /**
     * The base class schedules the retry before calling this, so leaving it empty still retries.
     */
    override fun onRegistrationNetworkFailure(e: Exception) {
        // No side effect yet.
    }

    /**
     * Logout errors get no retry from the base class, and this hook adds none.
     */
    override fun onUserUnAuthorizedRegistrationFailure() {
        // No side effect yet.
    }

    override fun onUnknownRegistrationFailure(e: Exception) {
        // No side effect yet.
    }
}
