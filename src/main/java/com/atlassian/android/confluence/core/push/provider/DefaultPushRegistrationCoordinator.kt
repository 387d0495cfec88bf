package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.di.authenticated.AccountScope

@AccountScope
class DefaultPushRegistrationCoordinator(
    private val preferences: PushRegistrationPreferences,
    private val pushRegistrationProvider: PushRegistrationProvider
) : PushRegistrationCoordinator {

    /**
     * Executes [PushRegistrationProvider.register] when the
     * [PushRegistrationPreferences.pushRegistrationMigrationCompleted] flag is not set or the
     * [PushRegistrationPreferences.reRegistrationRequiredDueToTokenChange] flag is set, otherwise
     * executes [PushRegistrationProvider.registerIfNotAlready].
     *
     * On a successful registration the migration is marked completed and the re-registration flag is cleared.
     */
    override suspend fun registerIfRequired(): PushRegistrationResult {
        val result = if (preferences.pushRegistrationMigrationCompleted
                .not() || preferences.reRegistrationRequiredDueToTokenChange
        )
            pushRegistrationProvider.register()
        else pushRegistrationProvider.registerIfNotAlready()

        // Flags change only on Successful, so a failed registration or token fetch keeps forcing a
        // full register() on the next call. Clearing the token-change flag after success stops
        // repeated re-registration.
        if (result is Successful) {
            preferences.pushRegistrationMigrationCompleted = true
            preferences.reRegistrationRequiredDueToTokenChange = false
        }

        return result
    }
}
