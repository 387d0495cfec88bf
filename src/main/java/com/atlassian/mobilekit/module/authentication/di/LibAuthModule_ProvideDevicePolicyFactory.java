/*
 * Exposes the DevicePolicyApi from LibAuthModule to Dagger and needs only the module. Both get()
 * and the static provideDevicePolicy null-check the returned object and throw NullPointerException
 * if it is missing.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideDevicePolicyFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public DevicePolicyApi get() {
        return provideDevicePolicy(module);
    }

    public static LibAuthModule_ProvideDevicePolicyFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideDevicePolicyFactory(module);
    }

    /**
     * No result is cached. Each call forwards again to the module's provideDevicePolicy, so
     * instance reuse depends on the module.
     */
    public static DevicePolicyApi provideDevicePolicy(LibAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
    }
}
