/*
 * Supplies the Dagger bindings for device compliance. Values handed in through the constructor are
 * returned as they are: the application, anonymous analytics tracking, product info and the two
 * device policy APIs. The other providers build fresh helpers on each request, namely the checker,
 * trackers, local-auth systems, repos and analytics. They wire these from the constructor values
 * and from each other. Neither the module nor its component is scoped, so two injection targets do
 * not share one of these built objects.
 */
package com.atlassian.mobilekit.devicecompliance.di

import android.app.Application
import android.content.Context

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo
import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceActivityTracker
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceActivityTrackerApi
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceDialogFragmentTracker
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.Module
import dagger.Provides

/**
 * Dagger cannot construct a module that has constructor parameters, so the caller creating the
 * component must supply this instance.
 */
@Module
internal class DeviceComplianceDaggerModule(
    private val application: Application,
    private val analyticsTracking: AtlassianAnonymousTracking,
    private val productInfo: DeviceComplianceProductInfo,
    private val devicePolicyApi: DevicePolicyApi,
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi
) {

    /**
     * Returns the application-level context, which lives as long as the process and does not tie
     * injected helpers to an activity.
     */
    @Provides
    @JvmName("provideContext\$devicecompliance_release")
    internal fun provideContext(): Context = application.applicationContext

    @Provides
    @JvmName("provideDispatcherProvider\$devicecompliance_release")
    internal fun provideDispatcherProvider(): DispatcherProvider = DispatcherProvider()

    @Provides
    @JvmName("provideDevicePolicy\$devicecompliance_release")
    internal fun provideDevicePolicy(): DevicePolicyApi = devicePolicyApi

    /**
     * Dagger fills context and trackerApi from provideContext and provideActivityTrackerApi, and
     * the binding type is DeviceComplianceChecker, inferred from the expression.
     */
    @Provides
    @JvmName("provideComplianceChecker\$devicecompliance_release")
    internal fun provideComplianceChecker(
        context: Context,
        trackerApi: DeviceComplianceActivityTrackerApi
    ) = DeviceComplianceChecker(context, trackerApi)

    @Provides
    @JvmName("provideActivityTrackerApi\$devicecompliance_release")
    internal fun provideActivityTrackerApi(): DeviceComplianceActivityTrackerApi =
        DeviceComplianceActivityTracker(application)

    /**
     * The devicePolicyApi parameter is resolved through provideDevicePolicy, so it is the same
     * object passed into this module's constructor.
     */
    @Provides
    @JvmName("provideFragmentTracker\$devicecompliance_release")
    internal fun provideFragmentTracker(devicePolicyApi: DevicePolicyApi): DeviceComplianceDialogFragmentTracker =
        DeviceComplianceDialogFragmentTracker(devicePolicyApi)

    @Provides
    @JvmName("provideDeviceComplianceProductInfo\$devicecompliance_release")
    internal fun provideDeviceComplianceProductInfo(): DeviceComplianceProductInfo = productInfo

    @Provides
    @JvmName("provideBioMetricSystem\$devicecompliance_release")
    internal fun provideBioMetricSystem(): BiometricSystem = BiometricSystem(application)

    @Provides
    @JvmName("provideKeyguardSystem\$devicecompliance_release")
    internal fun provideKeyguardSystem(): KeyGuardSystem = KeyGuardSystem(application)

    /**
     * Combines the biometric and keyguard systems from the two providers above, each of which is
     * created on the application.
     */
    @Provides
    @JvmName("provideDeviceComplianceLocalAuthSystem\$devicecompliance_release")
    internal fun provideDeviceComplianceLocalAuthSystem(
        biometricSystem: BiometricSystem,
        keyGuardSystem: KeyGuardSystem
    ) = DeviceComplianceLocalAuthSystem(biometricSystem, keyGuardSystem)

    @Provides
    @JvmName("provideDevicePolicyCoreModuleApi\$devicecompliance_release")
    internal fun provideDevicePolicyCoreModuleApi(): DevicePolicyCoreModuleApi = devicePolicyCoreModuleApi

    /**
     * Each request yields a new, separate repo, so a repo injected into an activity and one
     * injected into a view model are distinct objects.
     */
    @Provides
    @JvmName("provideDeviceComplianceVerificationRepo\$devicecompliance_release")
    internal fun provideDeviceComplianceVerificationRepo() = DeviceComplianceVerificationRepo()

    @Provides
    @JvmName("provideDeviceComplianceTrackerRepo\$devicecompliance_release")
    internal fun provideDeviceComplianceTrackerRepo() = DeviceComplianceTrackerRepo()

    @Provides
    @JvmName("provideDeviceComplianceAnalytics\$devicecompliance_release")
    internal fun provideDeviceComplianceAnalytics() = DeviceComplianceAnalytics(analyticsTracking)
}
