/*
 * Supplies the Clock that the policy data source and scheduler factories consume, by delegating to
 * the module's provideClock$devicepolicy_core_release under Dagger's Factory contract. Both get
 * and the static helper route through Preconditions.checkNotNullFromProvides, so a null clock
 * fails right here.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory implements Factory<Clock> {
    private final DevicePolicyCoreDaggerModule module;

    public DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory(final DevicePolicyCoreDaggerModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Clock get() {
        return provideClock$devicepolicy_core_release(this.module);
    }

    public static DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory create(final DevicePolicyCoreDaggerModule module) {
        return new DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory(module);
    }

    /**
     * The module is called on every invocation, and no Clock instance is kept here.
     */
    public static Clock provideClock$devicepolicy_core_release(final DevicePolicyCoreDaggerModule instance) {
        return (Clock) Preconditions.checkNotNullFromProvides(instance.provideClock$devicepolicy_core_release());
    }
}
