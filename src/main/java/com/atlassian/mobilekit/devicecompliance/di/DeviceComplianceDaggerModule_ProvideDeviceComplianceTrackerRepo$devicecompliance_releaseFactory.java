/*
 * Exposes the module's DeviceComplianceTrackerRepo through the Factory interface for a Dagger
 * graph. The stored module is the only state. Each get() calls the static helper, which calls the
 * module again and throws if it returns null. Whether one repo instance is shared therefore
 * depends on the module or on scoping outside this class.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory implements Factory<DeviceComplianceTrackerRepo> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceTrackerRepo get() {
    return provideDeviceComplianceTrackerRepo$devicecompliance_release(module);
  }

  /**
   * create and the constructor do the same thing; both only bind the given module.
   */
  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory(module);
  }

  public static DeviceComplianceTrackerRepo provideDeviceComplianceTrackerRepo$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceTrackerRepo$devicecompliance_release());
  }
}
