/*
 * Supplies a DeviceComplianceTrackerActivity with its DeviceComplianceProductInfo. create and the
 * constructor only store the provider. injectMembers asks the provider for a value and passes it
 * to the static injectDeviceComplianceProductInfo, which assigns the activity's field directly, so
 * that field must be reachable from this package.
 */
package com.atlassian.mobilekit.devicecompliance.ui;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceComplianceTrackerActivity_MembersInjector implements MembersInjector<DeviceComplianceTrackerActivity> {
  private final Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider;

  public DeviceComplianceTrackerActivity_MembersInjector(Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider) {
    this.deviceComplianceProductInfoProvider = deviceComplianceProductInfoProvider;
  }

  public static MembersInjector<DeviceComplianceTrackerActivity> create(Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider) {
    return new DeviceComplianceTrackerActivity_MembersInjector(deviceComplianceProductInfoProvider);
  }

  @Override
  public void injectMembers(DeviceComplianceTrackerActivity instance) {
    // get() is called on every injection, so whether two activities receive the same object
    // depends on the provider.
    injectDeviceComplianceProductInfo(instance, deviceComplianceProductInfoProvider.get());
  }

  public static void injectDeviceComplianceProductInfo(DeviceComplianceTrackerActivity instance, DeviceComplianceProductInfo deviceComplianceProductInfo) {
    instance.deviceComplianceProductInfo = deviceComplianceProductInfo;
  }
}
