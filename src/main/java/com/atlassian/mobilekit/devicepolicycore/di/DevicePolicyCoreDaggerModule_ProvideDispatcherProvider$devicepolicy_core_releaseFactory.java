/*
 * Adapts the module's dispatcher method to Dagger's Factory interface so the component can request
 * a DispatcherProvider on demand. Each get forwards the stored module to the static provide
 * method. That method calls the module and passes the result through checkNotNullFromProvides, so
 * a null from the module surfaces as a NullPointerException instead of being injected.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory implements Factory<DispatcherProvider> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // Nothing is cached here, so every call reaches the module method again.
    return provideDispatcherProvider$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider$devicepolicy_core_release());
  }
}
