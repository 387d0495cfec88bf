/*
 * Sets the DeviceComplianceProductInfo field of a DeviceComplianceVerificationActivity. The
 * injector keeps only the provider given to create or the constructor. Each injectMembers call
 * fetches one value and hands it to the static injectDeviceComplianceProductInfo, which can also
 * be called on its own when the caller already has a value.
 */
package com.atlassian.mobilekit.devicecompliance.ui;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceComplianceVerificationActivity_MembersInjector implements MembersInjector<DeviceComplianceVerificationActivity> {
  private final Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider;

  public DeviceComplianceVerificationActivity_MembersInjector(Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider) {
    this.deviceComplianceProductInfoProvider = deviceComplianceProductInfoProvider;
  }

  public static MembersInjector<DeviceComplianceVerificationActivity> create(Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider) {
    return new DeviceComplianceVerificationActivity_MembersInjector(deviceComplianceProductInfoProvider);
  }

  @Override
  public void injectMembers(DeviceComplianceVerificationActivity instance) {
    injectDeviceComplianceProductInfo(instance, deviceComplianceProductInfoProvider.get());
  }

  public static void injectDeviceComplianceProductInfo(DeviceComplianceVerificationActivity instance, DeviceComplianceProductInfo deviceComplianceProductInfo) {
    // A direct field write, so the field cannot be private; a second injection replaces the
    // earlier value.
    instance.deviceComplianceProductInfo = deviceComplianceProductInfo;
  }
}
