/*
 * Exposes the module's Context as a Dagger Factory. get and the static helper both call
 * provideContext$devicepolicy_core_release on the stored module, and
 * Preconditions.checkNotNullFromProvides throws if that returns null. The other factories receive
 * their Context through this value.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory implements Factory<Context> {
    private final DevicePolicyCoreDaggerModule module;

    public DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory(final DevicePolicyCoreDaggerModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Context get() {
        return provideContext$devicepolicy_core_release(this.module);
    }

    public static DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory create(final DevicePolicyCoreDaggerModule module) {
        return new DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory(module);
    }

    /**
     * Returns whatever Context the module yields on each call. This factory does not hold a
     * Context itself.
     */
    public static Context provideContext$devicepolicy_core_release(final DevicePolicyCoreDaggerModule instance) {
        return (Context) Preconditions.checkNotNullFromProvides(instance.provideContext$devicepolicy_core_release());
    }
}
