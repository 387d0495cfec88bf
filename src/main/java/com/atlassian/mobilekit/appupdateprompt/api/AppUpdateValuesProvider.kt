package com.atlassian.mobilekit.appupdateprompt.api

import com.atlassian.mobilekit.appupdateprompt.AppUpdateEnvironment

/**
 * Either flag returning true makes showUpdatePromptIfRequired show the prompt.
 */
interface AppUpdateValuesProvider {
    fun isUpdateRequired(): Boolean
    fun isUpdateRestricted(): Boolean
    /**
     * The environment the values were fetched for; null when it is unknown, which the resolver
     * treats as an environment mismatch.
     */
    val environment: AppUpdateEnvironment?
}
