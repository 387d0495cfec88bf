/*
 * Picks the update state by first comparing the caller's environment with the provider's, then
 * checking the required flag before the restricted one. A restriction is waived only when the
 * repository holds an acknowledgement made in the same environment.
 */
package com.atlassian.mobilekit.appupdateprompt

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdateValuesProvider

internal class AppUpdateStateResolverImpl(
    private val repository: AppUpdatePromptRepository,
    private val valuesProvider: AppUpdateValuesProvider
) : AppUpdateStateResolver {

    override fun appUpdateState(environment: AppUpdateEnvironment): AppUpdateState =
        with(valuesProvider) {
            val updateRequired = isUpdateRequired()
            val updateRestricted = isUpdateRestricted()
            when {
                // Mismatch beats every flag: required=true reported for another environment still
                // yields ENVIRONMENT_MISMATCH.
                environment != this.environment ->
                    AppUpdateState.ENVIRONMENT_MISMATCH
                updateRequired -> AppUpdateState.REQUIRED
                updateRestricted -> {
                    if (repository.acknowledgedRestrictions && repository.environment == environment) {
                        AppUpdateState.NOT_REQUIRED
                    } else {
                        AppUpdateState.UPDATE_RESTRICTED_BY_LIMITATIONS
                    }
                }
                else -> AppUpdateState.NOT_REQUIRED
            }
        }
}
