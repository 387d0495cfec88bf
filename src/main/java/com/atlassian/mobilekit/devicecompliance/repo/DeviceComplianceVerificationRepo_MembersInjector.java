package com.atlassian.mobilekit.devicecompliance.repo;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.MembersInjector;

/**
 * Field setters for DeviceComplianceVerificationRepo. Each assigns exactly what it receives, with
 * no check, so a null argument leaves the field null.
 */
public final class DeviceComplianceVerificationRepo_MembersInjector implements MembersInjector<DeviceComplianceVerificationRepo> {
    /**
     * Stores the Context as passed. This setter neither converts nor checks it.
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
