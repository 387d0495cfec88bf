/*
 * Supplies Configs by fetching the ConfigsClient instance and calling configure with the
 * application and key on every read of provided.
 */
package com.atlassian.mobilekit.appchrome.plugin

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.configs.ConfigsClient
import com.atlassian.mobilekit.module.configs.api.Configs

class ConfigsProvider(private val application: Application, private val configsKey: String) : Provider<Configs> {
    override val provided: Configs
        get() = ConfigsClient.getInstance(application).apply {
            configure(application, configsKey)
        }
}
