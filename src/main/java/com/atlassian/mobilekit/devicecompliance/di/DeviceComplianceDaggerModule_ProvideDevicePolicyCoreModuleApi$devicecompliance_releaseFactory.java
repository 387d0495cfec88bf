/*
 * Lets a Dagger graph obtain DevicePolicyCoreModuleApi from the module through the Factory
 * interface. The factory keeps only the module, and get() passes it to the static helper. The
 * helper invokes the module's provide method and rejects a null return with an exception.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory implements Factory<DevicePolicyCoreModuleApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreModuleApi get() {
    // No caching happens in this class, so repeated get() calls reach the module's provide method
    // each time.
    return provideDevicePolicyCoreModuleApi$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory(module);
  }

  public static DevicePolicyCoreModuleApi provideDevicePolicyCoreModuleApi$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyCoreModuleApi$devicecompliance_release());
  }
}
