/*
 * Provides the AppRestrictionsValueWrapper that the app-restrictions data source factory consumes,
 * delegating to the module's provideDefaultValueWrapper$devicepolicy_core_release under Dagger's
 * Factory contract. The static helper and get share one path, in which
 * Preconditions.checkNotNullFromProvides turns a null module result into an immediate exception.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory implements Factory<AppRestrictionsValueWrapper> {
    private final DevicePolicyCoreDaggerModule module;

    public DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory(final DevicePolicyCoreDaggerModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public AppRestrictionsValueWrapper get() {
        return provideDefaultValueWrapper$devicepolicy_core_release(this.module);
    }

    public static DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory create(final DevicePolicyCoreDaggerModule module) {
        return new DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory(module);
    }

    /**
     * Can be called without a factory instance. The module method runs again on every call, so any
     * sharing of the wrapper is up to the module.
     */
    public static AppRestrictionsValueWrapper provideDefaultValueWrapper$devicepolicy_core_release(final DevicePolicyCoreDaggerModule instance) {
        return (AppRestrictionsValueWrapper) Preconditions.checkNotNullFromProvides(instance.provideDefaultValueWrapper$devicepolicy_core_release());
    }
}
