/*
 * Hands the module's DeviceComplianceVerificationRepo to a Dagger graph through the Factory
 * interface. Every get() delegates to the static helper with the stored module. The helper asks
 * the module for a result each time and rejects a null one by throwing.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory implements Factory<DeviceComplianceVerificationRepo> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceVerificationRepo get() {
    return provideDeviceComplianceVerificationRepo$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory(module);
  }

  /**
   * Static, so a caller holding a module but no factory instance can obtain the repo with the same
   * null check applied.
   */
  public static DeviceComplianceVerificationRepo provideDeviceComplianceVerificationRepo$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceVerificationRepo$devicecompliance_release());
  }
}
