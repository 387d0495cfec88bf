/*
 * Builds the device compliance module from the application, anonymous tracking and device policy
 * APIs. It attaches product info that combines the Mobilekit product name with the resolved logo
 * id.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

internal class AuthModule {
    /**
     * Dependencies arrive as arguments, so the module class holds no state.
     */
    fun provideDeviceCompliance(
        application: Application,
        anonymousTracking: AtlassianAnonymousTracking,
        devicePolicyApi: DevicePolicyApi,
        devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
        authConfiguration: ResolvedAuthConfiguration,
        mobilekitConfiguration: MobilekitConfiguration
    ): DeviceComplianceModuleApi {
        val productInfo = DeviceComplianceProductInfo(
            mobilekitConfiguration.authConfiguration.productName,
            authConfiguration.logoId
        )

        // The result is not cached here, so each call asks the factory again.
        return DeviceComplianceModuleApi.createModule(
            application,
            anonymousTracking,
            productInfo,
            devicePolicyApi,
            devicePolicyCoreModuleApi,
        )
    }
}
