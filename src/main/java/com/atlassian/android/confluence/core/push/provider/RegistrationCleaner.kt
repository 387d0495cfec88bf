package com.atlassian.android.confluence.core.push.provider

import io.reactivex.Completable

/**
 * Helper class providing operations to clean up the push notification registration.
 */
interface RegistrationCleaner {

    /**
     * Cleans up push registrations.
     */
    fun cleanupRegistrations(): Completable
}
