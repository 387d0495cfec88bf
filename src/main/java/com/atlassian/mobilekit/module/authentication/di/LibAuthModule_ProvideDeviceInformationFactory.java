/*
 * Provides DeviceInformation by asking LibAuthModule.provideDeviceInformation, with no other
 * dependencies. get() and the static provideDeviceInformation share one path, and
 * checkNotNullFromProvides throws NullPointerException if the module yields null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDeviceInformationFactory implements Factory<DeviceInformation> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideDeviceInformationFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public DeviceInformation get() {
        return provideDeviceInformation(module);
    }

    /**
     * Static create mirrors the constructor, so a factory can be built without calling new. The
     * module reference passed in is stored as it is.
     */
    public static LibAuthModule_ProvideDeviceInformationFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideDeviceInformationFactory(module);
    }

    public static DeviceInformation provideDeviceInformation(LibAuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceInformation());
    }
}
