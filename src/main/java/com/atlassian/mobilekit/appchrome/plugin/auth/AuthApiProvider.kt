/*
 * Builds the application's AuthApi lazily, on the first read of provided, from the resolved auth
 * configuration plus notification, analytics and device policy and compliance dependencies.
 * Construction goes through the MobileKitAuth builder and ends with create. A flow collection
 * launched in the application scope then pushes each signupEnabled value into the auth settings.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application

import com.atlassian.mobilekit.appchrome.BaseInternalApplicationComponent
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The suppression covers the eight constructor dependencies, which are used only inside the lazy
 * initializer.
 */
@Suppress("LongParameterList")
class AuthApiProvider(
    application: Application,
    applicationScope: ScopeHandle<BaseInternalApplicationComponent, Any>,
    authConfiguration: ResolvedAuthConfiguration,
    notificationService: AtlassianNotificationService,
    eventTracker: AtlassianAnonymousTracking,
    devicePolicyApi: DevicePolicyApi,
    devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    deviceComplianceModuleApi: DeviceComplianceModuleApi,
) : Provider<AuthApi> {

    /**
     * The default lazy mode is synchronized, so concurrent first reads build a single instance.
     * The signup collection starts only then, not when the provider is constructed.
     */
    override val provided: AuthApi by lazy {
        val mobileKitAuth = MobileKitAuth.from(application, authConfiguration.authConfig)
            .andLogoId(authConfiguration.logoId)
            .andValuePropAssets(authConfiguration.valuePropAssets)
            .usingBuildMode(authConfiguration.buildMode)
            .andNotificationService(notificationService)
            .andEventTracker(eventTracker)
            .andDevicePolicyCore(devicePolicyCoreModuleApi)
            .andDevicePolicy(devicePolicyApi)
            .andDeviceCompliance(deviceComplianceModuleApi)
            .create()

        // Keep the sign-up setting in sync with the configuration for the application's lifetime.
        authConfiguration.signupEnabled.onEach { mobileKitAuth.authSettings.setSignUpEnabled(it) }.launchIn(applicationScope)

        mobileKitAuth
    }
}
