package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.PushRegistrationWorkerScheduler
import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator
import com.atlassian.android.confluence.core.push.provider.PushRegistrationPreferences
import com.atlassian.android.confluence.core.push.provider.Unavailable
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Responsible doing some house keeping and register the token with the server API if needed.
 *
 * This is path most likely be followed when there is a token change.
 */
class DefaultPushRegistrationOnTokenChangeUseCase(
    registrationWorkerScheduler: PushRegistrationWorkerScheduler,
    registrationCoordinator: PushRegistrationCoordinator,
    errorDispatcher: ErrorDispatcher,
    @SiteCoroutineScope coroutineScope: CoroutineScope,
    @Io dispatcher: CoroutineDispatcher,
    private val preferences: PushRegistrationPreferences
) : AbsPushRegistrationWorkSchedulingOnFailureUseCase(
    registrationWorkerScheduler,
    registrationCoordinator,
    errorDispatcher,
    coroutineScope,
    dispatcher
), PushRegistrationOnTokenChangeUseCase {

    /**
     * Marks that re-registration is required due to the token change, then registers.
     */
    override fun execute() {
        // Set synchronously, before the coroutine launches, so the flag is stored before the
        // registration attempt starts.
        preferences.reRegistrationRequiredDueToTokenChange = true
        // Returns before registration finishes, and the flag stays set whatever the result is.
        super.execute()
    }

    /**
     * The hooks below add nothing to the base class's rescheduling, so failures behave as on
     * startup.
     */
    override fun onRegistrationSucceeded() {
        // No side effect yet.
    }

    override fun onPlayServicesUnAvailableUnRecoverableFailure(e: Unavailable) {
        // No side effect yet.
    }

    override fun onPlayServicesUnAvailableRecoverableFailure(e: Unavailable) {
        // No side effect yet.
    }

    override fun onRegistrationNetworkFailure(e: Exception) {
        // No side effect yet.
    }

    override fun onUserUnAuthorizedRegistrationFailure() {
        // No side effect yet.
    }

    override fun onUnknownRegistrationFailure(e: Exception) {
        // No side effect yet.
    }
}
