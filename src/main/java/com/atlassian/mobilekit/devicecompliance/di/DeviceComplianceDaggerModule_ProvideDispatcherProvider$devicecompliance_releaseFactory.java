/*
 * Supplies the module's DispatcherProvider through the Factory interface. get() delegates to the
 * static helper with the stored module. The helper calls the module on each request and throws
 * rather than returning null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory implements Factory<DispatcherProvider> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    // A null from the module surfaces here as a NullPointerException when the value is requested,
    // not later where the dispatcher is used.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider$devicecompliance_release());
  }
}
