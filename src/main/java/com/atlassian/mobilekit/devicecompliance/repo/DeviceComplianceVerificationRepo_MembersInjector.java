/*
 * Sets the four dependency fields of an already constructed DeviceComplianceVerificationRepo under
 * Dagger's MembersInjector contract. The constructor and create only store the providers.
 * injectMembers later pulls one value from each provider and hands it to a public static setter,
 * which writes the repo's field directly. The setters can also be called on their own to set a
 * single field when the caller already holds the value.
 */
package com.atlassian.mobilekit.devicecompliance.repo;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceVerificationRepo_MembersInjector implements MembersInjector<DeviceComplianceVerificationRepo> {
    /**
     * No Context is requested or held at construction; it is fetched from this provider on each
     * injectMembers call.
     */
    private final Provider<Context> contextProvider;

    private final Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider;

    private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

    private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

    public DeviceComplianceVerificationRepo_MembersInjector(Provider<Context> contextProvider, Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider, Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
        this.contextProvider = contextProvider;
        this.localAuthSystemProvider = localAuthSystemProvider;
        this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
        this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    }

    public static MembersInjector<DeviceComplianceVerificationRepo> create(Provider<Context> contextProvider, Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider, Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
        return new DeviceComplianceVerificationRepo_MembersInjector(contextProvider, localAuthSystemProvider, devicePolicyCoreModuleApiProvider, complianceAnalyticsProvider);
    }

    /**
     * Requests the values in field order, from Context to analytics. A provider that throws leaves
     * the earlier fields already assigned and the later ones unchanged, so a repo can end up
     * partly injected.
     */
    @Override
    public void injectMembers(DeviceComplianceVerificationRepo instance) {
        injectContext(instance, contextProvider.get());
        injectLocalAuthSystem(instance, localAuthSystemProvider.get());
        injectDevicePolicyCoreModuleApi(instance, devicePolicyCoreModuleApiProvider.get());
        injectComplianceAnalytics(instance, complianceAnalyticsProvider.get());
    }

    /**
     * Assigns the field directly, which works only because the repo's field is reachable from this
     * package. No null check is made, so a null Context is stored as is.
     */
    public static void injectContext(DeviceComplianceVerificationRepo instance, Context context) {
        instance.context = context;
    }

    public static void injectLocalAuthSystem(DeviceComplianceVerificationRepo instance, DeviceComplianceLocalAuthSystem localAuthSystem) {
        instance.localAuthSystem = localAuthSystem;
    }

    public static void injectDevicePolicyCoreModuleApi(DeviceComplianceVerificationRepo instance, DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
        instance.devicePolicyCoreModuleApi = devicePolicyCoreModuleApi;
    }

    public static void injectComplianceAnalytics(DeviceComplianceVerificationRepo instance, DeviceComplianceAnalytics complianceAnalytics) {
        instance.complianceAnalytics = complianceAnalytics;
    }
}
