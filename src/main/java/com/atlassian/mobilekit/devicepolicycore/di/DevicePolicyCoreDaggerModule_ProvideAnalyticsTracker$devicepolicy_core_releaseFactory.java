/*
 * Implements Dagger's Factory for DevicePolicyCoreAnalytics by delegating to the module's
 * provideAnalyticsTracker$devicepolicy_core_release method. get and the static helper share one
 * path: the module method builds the value, and Preconditions.checkNotNullFromProvides throws
 * rather than handing a null to consumers.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory implements Factory<DevicePolicyCoreAnalytics> {
    private final DevicePolicyCoreDaggerModule module;

    public DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory(final DevicePolicyCoreDaggerModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public DevicePolicyCoreAnalytics get() {
        return provideAnalyticsTracker$devicepolicy_core_release(this.module);
    }

    public static DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory create(final DevicePolicyCoreDaggerModule module) {
        return new DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory(module);
    }

    /**
     * Nothing here caches the result, so each call runs the module method again. A null return
     * raises a NullPointerException at this point instead of further down.
     */
    public static DevicePolicyCoreAnalytics provideAnalyticsTracker$devicepolicy_core_release(final DevicePolicyCoreDaggerModule instance) {
        return (DevicePolicyCoreAnalytics) Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker$devicepolicy_core_release());
    }
}
