/*
 * Reads the "required" and "restricted" update flags, each false by default, from one configs
 * value maker, and derives an update environment from the required flag's identifiers. A single
 * shared instance is created on first use; later calls to getInstance ignore their maker argument.
 */
package com.atlassian.mobilekit.appupdateprompt

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdateValuesProvider
import com.atlassian.mobilekit.module.configs.api.ConfigsValueMaker

class AppUpdateValuesConfig private constructor(maker: ConfigsValueMaker) : AppUpdateValuesProvider {

    private val required = maker.makeValue(
        key = "app_update_required",
        defaultValue = false
    )

    private val restricted = maker.makeValue(
        key = "app_update_restricted",
        defaultValue = false
    )

    override fun isUpdateRequired(): Boolean = required.value

    override fun isUpdateRestricted(): Boolean = restricted.value

    override val environment: AppUpdateEnvironment?
        get() = AppUpdateEnvironment.fromConfigsValue(required)

    companion object {
        // Volatile lets the unlocked first check see an instance published by another thread.
        @Volatile private var instance: AppUpdateValuesConfig? = null

        fun getInstance(configsClient: ConfigsValueMaker): AppUpdateValuesConfig =
            instance ?: synchronized(this) {
                // Checked again under the lock so two racing first callers construct only one
                // instance.
                instance ?: AppUpdateValuesConfig(configsClient).also { instance = it }
            }
    }
}
