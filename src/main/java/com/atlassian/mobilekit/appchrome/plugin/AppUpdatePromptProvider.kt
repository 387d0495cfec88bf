/*
 * Builds an update-prompt presenter whose required and restricted checks read two boolean feature
 * flags and write each answer into the shared AppRestartRecord. A check whose previous recorded
 * answer was true goes through getLatestFlagValue; otherwise it takes the initial flag value. A
 * true answer also stamps the current environment into the record, and getLatestFlagValue compares
 * against that stamp to choose between a blocking latest fetch and the initial value plus a
 * background fetch. AppUpdatePromptProvisioner resets the same record when no prompt is shown.
 */
package com.atlassian.mobilekit.appchrome.plugin

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appupdateprompt.AppUpdateEnvironment
import com.atlassian.mobilekit.appupdateprompt.AppUpdatePromptPresenterWrapper
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdateValuesProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import kotlinx.coroutines.runBlocking

class AppUpdatePromptProvider(
    private val appRestartRecord: AppRestartRecord,
    private val application: Application,
    private val analyticsTracker: AtlassianAnalyticsTracking,
    private val configuration: AppUpdatePromptPresenter.Configuration?,
    private val featureFlagClient: FeatureFlagClient,
) : Provider<AppUpdatePromptPresenter> {

    companion object {
        private val APP_UPDATE_REQUIRED_FLAG = BooleanKey("app-update-prompt-required")
        private val APP_UPDATE_RESTRICTED_FLAG = BooleanKey("app-update-prompt-restricted")
    }

    /**
     * Read once from the application when the provider is constructed; every presenter and flag
     * check built here shares this value.
     */
    private val environment: AppUpdateEnvironment = AppUpdateEnvironment.fromContext(application)

    override val provided: AppUpdatePromptPresenter
        get() {
            val valuesProvider = object : AppUpdateValuesProvider {
                override fun isUpdateRequired(): Boolean {
                    val isFlagTrue = if (appRestartRecord.lastUpdateRequiredState == true) {
                        getLatestFlagValue(APP_UPDATE_REQUIRED_FLAG)
                    } else {
                        featureFlagClient.getInitialFlagValue(APP_UPDATE_REQUIRED_FLAG, false, true)
                    }
                    // Only a true answer stores the environment; a false one leaves any earlier
                    // stamp in place.
                    if (isFlagTrue) {
                        appRestartRecord.environment = environment
                    }
                    // Written on every call, so a false here sends the next check back to the
                    // initial-value path.
                    appRestartRecord.lastUpdateRequiredState = isFlagTrue
                    return isFlagTrue
                }

                override fun isUpdateRestricted(): Boolean {
                    // Mirrors the required check with its own recorded state, but both checks
                    // share the single environment field.
                    val isFlagTrue = if (appRestartRecord.lastUpdateRestrictedState == true) {
                        getLatestFlagValue(APP_UPDATE_RESTRICTED_FLAG)
                    } else {
                        featureFlagClient.getInitialFlagValue(APP_UPDATE_RESTRICTED_FLAG, false, true)
                    }
                    if (isFlagTrue) {
                        appRestartRecord.environment = environment
                    }
                    appRestartRecord.lastUpdateRestrictedState = isFlagTrue
                    return isFlagTrue
                }

                override val environment: AppUpdateEnvironment
                    get() = this@AppUpdatePromptProvider.environment

            }
            // Each read of provided builds a new wrapper and values provider; a null configuration
            // is replaced by a default one.
            return AppUpdatePromptPresenterWrapper(
                application = application,
                analyticsTracking = analyticsTracker,
                valuesProvider = valuesProvider,
                configuration = configuration ?: AppUpdatePromptPresenter.Configuration(),
            )
        }

    /**
     * Returns the latest flag value when the environment differs from the recorded one. Otherwise returns the
     * initial flag value and triggers a background fetch.
     */
    private fun getLatestFlagValue(key: FeatureFlagKey<Boolean>) = runBlocking {
        if (environment != appRestartRecord.environment) { // environment changed since the last recorded launch
            // Also taken when the recorded environment is null, blocking the caller through
            // runBlocking until the latest value returns.
            featureFlagClient.getLatestFlagValue(key, false, true)
        } else {
            featureFlagClient.getInitialFlagValue(key, false, true).also {
                featureFlagClient.performBackgroundFetch()
                // Reaching here means the previous answer was true in the same environment, so a
                // false initial value is reported as unexpected; the false is still returned.
                if (!it) {
                    Sawyer.safe.wtf(
                        "AppUpdatePrompt",
                        IllegalStateException("Unexpected initial value for the flag ${key.identifier}, check if the flag was turned off for env: $environment"),
                        "Unexpected initial value for the flag",
                    )
                }
            }
        }
    }
}
