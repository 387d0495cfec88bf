/*
 * Works out whether an update is required for the current environment, stores that state in the
 * repository, and disables or enables app components to match, leaving out the configured ignored
 * components. Only the environment mismatch and not-required states run the callback. The required
 * and restricted states return true to tell the caller that a prompt applies.
 */
package com.atlassian.mobilekit.appupdateprompt

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter

import javax.inject.Inject

internal class AppUpdatePromptPresenterImpl @Inject constructor(
    private val resolver: AppUpdateStateResolver,
    private val appDisabler: AppDisabler,
    private val environment: AppUpdateEnvironment,
    private val repository: AppUpdatePromptRepository,
    private val configuration: AppUpdatePromptPresenter.Configuration
) : AppUpdatePromptPresenter {

    override fun showUpdatePromptIfRequired(afterUpdateNotRequired: (() -> Unit)?): Boolean {
        val state = getAppUpdateState()
        repository.state = state
        when (state) {
            AppUpdateState.ENVIRONMENT_MISMATCH -> {
                // Persisted acknowledgement belongs to a previous environment
                resetPersistedValues()
                appDisabler.ensureEnabled(configuration.ignoredComponents)
                afterUpdateNotRequired?.invoke()
            }
            AppUpdateState.REQUIRED -> {
                appDisabler.ensureDisabled(configuration.ignoredComponents)
            }
            AppUpdateState.NOT_REQUIRED -> {
                appDisabler.ensureEnabled(configuration.ignoredComponents)
                afterUpdateNotRequired?.invoke()
            }
            AppUpdateState.UPDATE_RESTRICTED_BY_LIMITATIONS -> {
                appDisabler.ensureDisabled(configuration.ignoredComponents)
            }
            else -> {
            }
        }

        // For example, REQUIRED returns true and skips the callback, while NOT_REQUIRED returns
        // false after running it.
        return when (state) {
            AppUpdateState.REQUIRED,
            AppUpdateState.UPDATE_RESTRICTED_BY_LIMITATIONS -> true
            else -> false
        }
    }

    /**
     * Clearing both values makes the repository's environment read null until a new
     * acknowledgement stores one.
     */
    private fun resetPersistedValues() {
        repository.acknowledgedRestrictions = false
        repository.environment = null
    }

    fun getAppUpdateState() = resolver.appUpdateState(environment)
}
