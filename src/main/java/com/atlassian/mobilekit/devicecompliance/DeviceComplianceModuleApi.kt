package com.atlassian.mobilekit.devicecompliance

import android.app.Application

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * Entry point for device compliance checks, with instances obtained through createModule.
 */
interface DeviceComplianceModuleApi {
    /**
     * Checks if device is compliant for given account.
     *
     * @param accountId id of account to check for device compliance
     * @return false if the launcher has no context, true once verification is launched
     */
    fun verifyCompliance(
        launcher: Launcher,
        accountId: String,
        requestCode: Int,
        environment: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>
    ): Boolean

    /**
     * Each call builds a new module, which runs the Dagger setup again and replaces the shared
     * component in DeviceComplianceContainer.
     */
    companion object {
        fun createModule(
            application: Application,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            productInfo: DeviceComplianceProductInfo,
            devicePolicyApi: DevicePolicyApi,
            devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi
        ): DeviceComplianceModuleApi =
            DeviceComplianceModule(application, atlassianAnonymousTracking, productInfo, devicePolicyApi, devicePolicyCoreModuleApi)
    }
}
