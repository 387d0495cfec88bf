/*
 * Adapts the module's analytics provision to a Factory whose get() calls the module each time
 * through the static helper, rejecting a null result. The component wraps it in DoubleCheck, which
 * is why the checker and both repos end up with one shared analytics object.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalytics$devicecompliance_releaseFactory implements Factory<DeviceComplianceAnalytics> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalytics$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceAnalytics get() {
    return provideDeviceComplianceAnalytics$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalytics$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalytics$devicecompliance_releaseFactory(module);
  }

  /**
   * Can be called with only a module instance. checkNotNullFromProvides turns a null analytics
   * result into an exception at the point of provision.
   */
  public static DeviceComplianceAnalytics provideDeviceComplianceAnalytics$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceAnalytics$devicecompliance_release());
  }
}
