/*
 * Connects the module's activity-tracker provision method to Dagger's Factory interface. create()
 * binds a module instance, and each get() calls the module method again through the static helper,
 * which rejects a null result. The factory keeps no cached value; reuse comes only from the
 * DoubleCheck wrapper the component puts around it.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceActivityTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideActivityTrackerApi$devicecompliance_releaseFactory implements Factory<DeviceComplianceActivityTrackerApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideActivityTrackerApi$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceActivityTrackerApi get() {
    return provideActivityTrackerApi$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideActivityTrackerApi$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideActivityTrackerApi$devicecompliance_releaseFactory(module);
  }

  /**
   * Lets callers run the provision with just a module. If the module method returns null,
   * checkNotNullFromProvides throws instead of passing null into the graph.
   */
  public static DeviceComplianceActivityTrackerApi provideActivityTrackerApi$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTrackerApi$devicecompliance_release());
  }
}
