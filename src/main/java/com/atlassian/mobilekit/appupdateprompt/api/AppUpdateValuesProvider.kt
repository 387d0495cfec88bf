package com.atlassian.mobilekit.appupdateprompt.api

import com.atlassian.mobilekit.appupdateprompt.AppUpdateEnvironment

/**
 * Either flag returning true makes showUpdatePromptIfRequired show the prompt.
 */
interface AppUpdateValuesProvider {
    fun isUpdateRequired(): Boolean
    fun isUpdateRestricted(): Boolean
    val environment: AppUpdateEnvironment
}
