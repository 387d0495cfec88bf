/*
 * Builds the remote connection, user-override fetcher and poller for a client whose
 * background-polling flag is fixed at construction, then hands them to the base configure. A
 * synchronized companion keeps one shared instance.
 */
package com.atlassian.mobilekit.module.configs

import android.content.Context

import com.atlassian.mobilekit.module.configs.device.details.DeviceDetailsProvider
import com.atlassian.mobilekit.module.configs.remote.CondensedLaunchDarklyRemote
import com.atlassian.mobilekit.module.configs.remote.ConfigsRemote
import com.atlassian.mobilekit.module.configs.scheduler.ConfigsPoller
import com.atlassian.mobilekit.module.configs.state.ConfigStore

import kotlin.math.max

class ConfigsClient(context: Context,
                    name: String,
                    private val enableBackgroundPolling: Boolean) : ConfigsClientBase(context.applicationContext, name) {

    override fun configure(context: Context,
                           mobileKey: String,
                           slicingValues: Map<String, Any?>?,
                           configsPollingInterval: Double, backgroundPollingIntervalMillis: Long) {
        val appContext = context.applicationContext
        val deviceDetailsProvider = DeviceDetailsProvider(appContext)
        val fetcher: UserOverridesFetcher = ContentResolverUserOverridesFetcher(context)

        val instanceID = ConfigStore.getInstance(context).getInstanceID()
        val connection: ConfigsRemote = CondensedLaunchDarklyRemote(context, deviceDetailsProvider, mobileKey, instanceID)

        // With the floor, 60.0 becomes 300.0 and 900.0 stays 900.0. The background flag comes from
        // the constructor, not the constant true the base class passes.
        val poller = ConfigsPoller(
                context,
                max(configsPollingInterval, 5.0 * 60.0), // no smaller than five minutes
                enableBackgroundPolling,
                backgroundPollingIntervalMillis,
        )

        // Throws if this client already has a connection, so it can be configured only once.
        configure(connection, poller, fetcher, slicingValues)
    }

    companion object {

        private var configsClient: ConfigsClient? = null
        @Synchronized
        fun getInstance(context: Context): ConfigsClient {
            if (configsClient == null) {
                // Built with the application context, an empty name and background polling on;
                // later calls return this same object, whatever context they pass.
                configsClient = ConfigsClient(context.applicationContext, "" ,true)
            }
            return configsClient!!
        }
    }
}
