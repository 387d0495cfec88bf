/*
 * Sets the three dependency fields of a DeviceComplianceTrackerRepo that already exists, following
 * Dagger's MembersInjector contract. The constructor and create only store one Provider per field.
 * Each injectMembers call then asks every provider for a value and passes it to the matching
 * public static setter, which assigns the repo's field directly. Because the setters are static, a
 * single field can also be set without building an injector.
 */
package com.atlassian.mobilekit.devicecompliance.repo;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceTrackerRepo_MembersInjector implements MembersInjector<DeviceComplianceTrackerRepo> {
    /**
     * The injector keeps one Provider per injected field and calls get on it only when
     * injectMembers runs, never at construction.
     */
    private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

    public DeviceComplianceTrackerRepo_MembersInjector(Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
        this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    }

    public static MembersInjector<DeviceComplianceTrackerRepo> create(Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
        return new DeviceComplianceTrackerRepo_MembersInjector(devicePolicyCoreModuleApiProvider, dispatcherProviderProvider, complianceAnalyticsProvider);
    }

    /**
     * Runs the three setters in a fixed order. If a provider's get throws, the fields set before
     * it keep their new values and the later ones stay as they were. The providers are asked again
     * on every call, so whether two repos share a dependency depends on how each provider scopes
     * its value.
     */
    @Override
    public void injectMembers(DeviceComplianceTrackerRepo instance) {
        injectDevicePolicyCoreModuleApi(instance, devicePolicyCoreModuleApiProvider.get());
        injectDispatcherProvider(instance, dispatcherProviderProvider.get());
        injectComplianceAnalytics(instance, complianceAnalyticsProvider.get());
    }

    /**
     * Compiles only because the repo's field is not private and sits in this same package. Nothing
     * here checks the value, so a null argument is stored as null.
     */
    public static void injectDevicePolicyCoreModuleApi(DeviceComplianceTrackerRepo instance, DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
        instance.devicePolicyCoreModuleApi = devicePolicyCoreModuleApi;
    }

    public static void injectDispatcherProvider(DeviceComplianceTrackerRepo instance, DispatcherProvider dispatcherProvider) {
        instance.dispatcherProvider = dispatcherProvider;
    }

    public static void injectComplianceAnalytics(DeviceComplianceTrackerRepo instance, DeviceComplianceAnalytics complianceAnalytics) {
        instance.complianceAnalytics = complianceAnalytics;
    }
}
