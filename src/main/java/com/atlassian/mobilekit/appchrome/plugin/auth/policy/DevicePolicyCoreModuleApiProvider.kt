/*
 * Builds the device policy core module on first access to provided. It uses the auth
 * configuration's device policy ARI and product IDs, together with the application and anonymous
 * tracking.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.policy

import android.app.Application
import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class DevicePolicyCoreModuleApiProvider(
    application: Application,
    anonymousTracking: AtlassianAnonymousTracking,
    config: MobilekitConfiguration
) : Provider<DevicePolicyCoreModuleApi> {

    /**
     * The lazy delegate defers creating the module until the first read and returns that same
     * instance on every later read.
     */
    override val provided: DevicePolicyCoreModuleApi by lazy {
        val configuration = DevicePolicyConfiguration(
            config.authConfiguration.devicePolicyAri,
            config.authConfiguration.productIds,
        )
        DevicePolicyCoreModuleApi.createModule(application, configuration, anonymousTracking)
    }
}
