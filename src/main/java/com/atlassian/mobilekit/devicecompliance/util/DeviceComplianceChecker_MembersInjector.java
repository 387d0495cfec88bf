package com.atlassian.mobilekit.devicecompliance.util;

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.MembersInjector;

/**
 * Field setters for DeviceComplianceChecker. They write its fields directly, so renaming or hiding
 * any of those fields breaks these methods at compile time.
 */
public final class DeviceComplianceChecker_MembersInjector implements MembersInjector<DeviceComplianceChecker> {
    public static void injectDevicePolicyApi(DeviceComplianceChecker instance, DevicePolicyApi devicePolicyApi) {
        instance.devicePolicyApi = devicePolicyApi;
    }

    public static void injectLocalAuthSystem(DeviceComplianceChecker instance, DeviceComplianceLocalAuthSystem localAuthSystem) {
        instance.localAuthSystem = localAuthSystem;
    }

    /**
     * Overwrites the field on every call, so only the last tracker passed in is kept.
     */
    public static void injectDialogFragmentTracker(DeviceComplianceChecker instance, DeviceComplianceDialogFragmentTracker dialogFragmentTracker) {
        instance.dialogFragmentTracker = dialogFragmentTracker;
    }

    public static void injectComplianceAnalytics(DeviceComplianceChecker instance, DeviceComplianceAnalytics complianceAnalytics) {
        instance.complianceAnalytics = complianceAnalytics;
    }
}
