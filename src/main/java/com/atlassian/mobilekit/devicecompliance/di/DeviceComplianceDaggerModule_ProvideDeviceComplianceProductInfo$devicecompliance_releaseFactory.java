/*
 * Wraps the module's no-argument provide method for DeviceComplianceProductInfo so a Dagger graph
 * can ask for it through the Factory interface. get() forwards to the static helper on every call,
 * and the helper turns a null from the module into an exception.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfo$devicecompliance_releaseFactory implements Factory<DeviceComplianceProductInfo> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfo$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceProductInfo get() {
    return provideDeviceComplianceProductInfo$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfo$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfo$devicecompliance_releaseFactory(module);
  }

  public static DeviceComplianceProductInfo provideDeviceComplianceProductInfo$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException otherwise, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceProductInfo$devicecompliance_release());
  }
}
