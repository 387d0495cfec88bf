/*
 * Registers the current account and then cleans up old registrations. The returned Completable
 * finishes only after cleanup finishes. A failed registration emits no id, so cleanup does not
 * run.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Completable

class DefaultCurrentUserPushNotificationsRegisterUseCase(
    private val registrationProvider: RegistrationProvider,
    private val registrationCleaner: RegistrationCleaner
) : CurrentUserPushNotificationsRegisterUseCase {

    override fun execute(): Completable {
        Sawyer.safe.v("CurrentUserPushNotificationsRegisterUseCase", "registerCurrentAccount()")
        // The registration id emitted by register is passed on to the cleanup step.
        return registrationProvider.register()
            .flatMapCompletable { cleanupRegistrations(it) }
    }

    private fun cleanupRegistrations(registrationId: String): Completable {
        // The registration id is logged on the unsafe logger, unlike the safe log in execute.
        Sawyer.unsafe.v(
            "CurrentUserPushNotificationsRegisterUseCase",
            "registration successful, registrationId=[%1s]. Starting cleanup",
            registrationId
        )

        return registrationCleaner.cleanupRegistrations()
    }
}
