/*
 * Fills the four dependency fields of an existing DeviceComplianceChecker using Dagger's
 * MembersInjector contract. One Provider per field is stored at construction. injectMembers asks
 * each provider for a value and passes it to the matching public static setter, which assigns the
 * checker's field directly. The static setters let one field be set without an injector, for
 * instance when only that dependency needs replacing.
 */
package com.atlassian.mobilekit.devicecompliance.util;

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceChecker_MembersInjector implements MembersInjector<DeviceComplianceChecker> {
    private final Provider<DevicePolicyApi> devicePolicyApiProvider;

    private final Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider;

    /**
     * DeviceComplianceDialogFragmentTracker is used without an import because it lives in this
     * same util package. Its provider is queried once per injectMembers run, like the others.
     */
    private final Provider<DeviceComplianceDialogFragmentTracker> dialogFragmentTrackerProvider;

    private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

    public DeviceComplianceChecker_MembersInjector(Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider, Provider<DeviceComplianceDialogFragmentTracker> dialogFragmentTrackerProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
        this.devicePolicyApiProvider = devicePolicyApiProvider;
        this.localAuthSystemProvider = localAuthSystemProvider;
        this.dialogFragmentTrackerProvider = dialogFragmentTrackerProvider;
        this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    }

    public static MembersInjector<DeviceComplianceChecker> create(Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider, Provider<DeviceComplianceDialogFragmentTracker> dialogFragmentTrackerProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
        return new DeviceComplianceChecker_MembersInjector(devicePolicyApiProvider, localAuthSystemProvider, dialogFragmentTrackerProvider, complianceAnalyticsProvider);
    }

    /**
     * Sets the fields in a fixed order, from the policy API to analytics. If any provider throws,
     * the fields already set stay set and the rest are untouched. Each run asks the providers
     * afresh, so sharing between checkers depends on the providers' own scoping.
     */
    @Override
    public void injectMembers(DeviceComplianceChecker instance) {
        injectDevicePolicyApi(instance, devicePolicyApiProvider.get());
        injectLocalAuthSystem(instance, localAuthSystemProvider.get());
        injectDialogFragmentTracker(instance, dialogFragmentTrackerProvider.get());
        injectComplianceAnalytics(instance, complianceAnalyticsProvider.get());
    }

    public static void injectDevicePolicyApi(DeviceComplianceChecker instance, DevicePolicyApi devicePolicyApi) {
        instance.devicePolicyApi = devicePolicyApi;
    }

    public static void injectLocalAuthSystem(DeviceComplianceChecker instance, DeviceComplianceLocalAuthSystem localAuthSystem) {
        instance.localAuthSystem = localAuthSystem;
    }

    /**
     * Writes straight into the checker's non-private field. Nothing here checks the argument, so
     * null is accepted and stored.
     */
    public static void injectDialogFragmentTracker(DeviceComplianceChecker instance, DeviceComplianceDialogFragmentTracker dialogFragmentTracker) {
        instance.dialogFragmentTracker = dialogFragmentTracker;
    }

    public static void injectComplianceAnalytics(DeviceComplianceChecker instance, DeviceComplianceAnalytics complianceAnalytics) {
        instance.complianceAnalytics = complianceAnalytics;
    }
}
