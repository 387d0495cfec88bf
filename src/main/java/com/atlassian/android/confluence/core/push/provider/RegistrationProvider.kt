package com.atlassian.android.confluence.core.push.provider

import io.reactivex.Completable
import io.reactivex.Single

interface RegistrationProvider {
    /**
     * PushRegistrationCleanupWorker still retries on this error but does not report it as a
     * non-fatal.
     */
    class CleanupFailed : RuntimeException()

    /**
     * @return Whether the registration is valid and needs verifying online
     */
    fun isValidRegistration(registrationId: String): Single<Boolean>

    /**
     * @return The new registrationId
     */
    fun register(): Single<String>
    fun unregister(): Completable
}
