package com.atlassian.mobilekit.appupdateprompt.api

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import com.atlassian.mobilekit.appupdateprompt.AppUpdatePromptPresenterWrapper
import com.atlassian.mobilekit.appupdateprompt.AppUpdateValuesConfig
import com.atlassian.mobilekit.module.configs.api.ConfigsValueMaker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

/**
 * Entry point for the update prompt. Instances come from createPresenter.
 */
interface AppUpdatePromptPresenter {

    companion object {
        /**
         * The flags are read from an AppUpdateValuesConfig built on configsClient, and the
         * configuration is passed through unchanged. With the defaults, "learn more" opens the
         * general support site, no product name is shown, and no components are ignored.
         */
        fun createPresenter(
            application: Application,
            analyticsTracking: AtlassianAnalyticsTracking,
            configsClient: ConfigsValueMaker,
            configuration: Configuration
        ): AppUpdatePromptPresenter {
            val valuesProvider = AppUpdateValuesConfig.getInstance(configsClient)
            // The application is passed in so the wrapper works without an Activity context.
            return AppUpdatePromptPresenterWrapper(application, analyticsTracking, valuesProvider, configuration)
        }
    }

    /**
     * In the case that either the [AppUpdateValuesProvider.isUpdateRequired] or
     * [AppUpdateValuesProvider.isUpdateRestricted] flag is set, this will display the update prompt.
     *
     * @return `true` if the prompt was shown, `false` otherwise.
     * @param onNotShown function called if no update is required (i.e. we don't show the prompt)
     */
    fun showUpdatePromptIfRequired(onNotShown: (() -> Unit)? = null): Boolean

    /**
     *
     *  Configuration to be used when showing the update prompt.
     *
     * @param learnMoreUrl the URL that is opened when the 'learn more' action is taken in the update prompt.
     * @param productDisplayName optional product name that will be used in the title and soft update descriptions.
     * @param clearNotifications clear status bar notifications which were not part of this configuration
     * @param ignoredComponents optional list of components that shouldn't be enabled or disabled when [clearNotifications] is set.
     */
    data class Configuration(
        val learnMoreUrl: Uri = Uri.parse("https://support.atlassian.com/"),
        val productDisplayName: String? = null,
        private val clearNotifications: Boolean = false,
        val ignoredComponents: List<ComponentName> = listOf()
    )
}
