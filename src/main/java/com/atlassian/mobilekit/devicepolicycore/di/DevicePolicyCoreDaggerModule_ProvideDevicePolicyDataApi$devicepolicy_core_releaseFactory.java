/*
 * Wraps the module's provideDevicePolicyDataApi$devicepolicy_core_release in a Dagger Factory, and
 * the scheduler factory takes the DevicePolicyDataApi from it. get defers to the static helper,
 * which calls the module and lets Preconditions.checkNotNullFromProvides throw if the result is
 * null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory implements Factory<DevicePolicyDataApi> {
    private final DevicePolicyCoreDaggerModule module;

    public DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory(final DevicePolicyCoreDaggerModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public DevicePolicyDataApi get() {
        return provideDevicePolicyDataApi$devicepolicy_core_release(this.module);
    }

    public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory create(final DevicePolicyCoreDaggerModule module) {
        return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory(module);
    }

    /**
     * Holds no state beyond the module, so each call asks the module again for the data API.
     */
    public static DevicePolicyDataApi provideDevicePolicyDataApi$devicepolicy_core_release(final DevicePolicyCoreDaggerModule instance) {
        return (DevicePolicyDataApi) Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyDataApi$devicepolicy_core_release());
    }
}
