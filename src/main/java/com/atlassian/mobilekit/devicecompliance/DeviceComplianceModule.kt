/*
 * Builds the device compliance dependency graph when constructed and starts the verification
 * screen for an account. The constructor wraps its inputs in a Dagger module, builds the
 * component, stores it in the shared DeviceComplianceContainer, and injects the tracker and
 * checker fields into this instance. verifyCompliance then packs the account data into an intent
 * and launches it through the caller's launcher, under the caller's request code.
 */
package com.atlassian.mobilekit.devicecompliance

import android.app.Application

import com.atlassian.mobilekit.devicecompliance.di.DaggerDeviceComplianceComponent
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceDaggerModule
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceActivityTrackerApi
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class DeviceComplianceModule(
    application: Application,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    productInfo: DeviceComplianceProductInfo,
    devicePolicyApi: DevicePolicyApi,
    devicePolicyCoreApi: DevicePolicyCoreModuleApi
) : DeviceComplianceModuleApi {

    /**
     * Set by the injection in init; reading it before injection throws.
     */
    internal lateinit var tracker: DeviceComplianceActivityTrackerApi
    internal lateinit var complianceChecker: DeviceComplianceChecker

    init {
        val module = DeviceComplianceDaggerModule(
            application,
            atlassianAnonymousTracking,
            productInfo,
            devicePolicyApi,
            devicePolicyCoreApi
        )
        // Stores the built component in the shared container, then injects through the stored
        // instance, so creating another module replaces the stored component.
        DaggerDeviceComplianceComponent.builder().deviceComplianceDaggerModule(module)
            .build()
            .run { DeviceComplianceContainer.component = this }
            .let { DeviceComplianceContainer.component }
            .inject(this)
    }

    override fun verifyCompliance(
        launcher: Launcher,
        accountId: String,
        requestCode: Int,
        environment: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>
    ): Boolean {
        // Without a context no intent can be built, so nothing is launched and false is returned.
        val context = launcher.context ?: return false
        val data = DeviceComplianceAccountData(accountId, environment, authHeaders)
        launcher.launch(DeviceComplianceVerificationActivity.createNewIntent(context, data), requestCode)
        return true
    }
}
