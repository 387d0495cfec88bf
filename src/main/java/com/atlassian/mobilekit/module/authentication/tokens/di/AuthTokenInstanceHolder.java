/*
 * Keeps the four objects the auth-token graph needs in static fields. setDependencies sets all
 * four together, and AuthTokenDaggerWrapper reads them once, when it first builds its component.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.annotation.SuppressLint;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;

public class AuthTokenInstanceHolder {
    /**
     * Volatile, so a value written on one thread is seen by another thread that builds the
     * component later.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AuthTokenConfig authTokenConfig;

    @SuppressLint("StaticFieldLeak")
    private static volatile AuthTokenAnalytics authTokenAnalytics;

    @SuppressLint("StaticFieldLeak")
    private static volatile DevicePolicyApi devicePolicyApi;

    @SuppressLint("StaticFieldLeak")
    private static volatile DeviceComplianceModuleApi deviceComplianceModuleApi;


    /**
     * Calls after the component is built change these fields but not the component, because
     * LibAuthTokenModule copied the values into its final fields at build time. Each argument
     * replaces its field as given, null included.
     */
    public static void setDependencies(AuthTokenConfig config, AuthTokenAnalytics analytics, DevicePolicyApi devicePolicyApi,
                                       DeviceComplianceModuleApi deviceComplianceModuleApi) {
        authTokenConfig = config;
        authTokenAnalytics = analytics;
        AuthTokenInstanceHolder.devicePolicyApi = devicePolicyApi;
        AuthTokenInstanceHolder.deviceComplianceModuleApi = deviceComplianceModuleApi;
    }

    public static AuthTokenConfig getAuthTokenConfig() {
        return authTokenConfig;
    }

    public static AuthTokenAnalytics getAuthTokenAnalytics() {
        return authTokenAnalytics;
    }

    public static DevicePolicyApi getDevicePolicyApi() {
        return devicePolicyApi;
    }

    public static DeviceComplianceModuleApi getDeviceComplianceApi() {
        return deviceComplianceModuleApi;
    }

}
