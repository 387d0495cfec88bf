/*
 * Provides the module's DevicePolicyApi through the Factory interface. get() forwards to the
 * static helper, which calls the module on each request and throws if the module returns null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory implements Factory<DevicePolicyApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory(module);
  }

  /**
   * Takes no providers because the module method has no parameters. The module argument must be
   * non-null, or calling its method fails.
   */
  public static DevicePolicyApi provideDevicePolicy$devicecompliance_release(DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy$devicecompliance_release());
  }
}
