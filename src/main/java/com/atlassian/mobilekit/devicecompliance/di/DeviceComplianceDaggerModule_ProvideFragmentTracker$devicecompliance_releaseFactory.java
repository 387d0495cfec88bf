/*
 * Builds a DeviceComplianceDialogFragmentTracker for a Dagger graph from a DevicePolicyApi
 * supplied by a provider. The factory holds the module and that provider. get() resolves the
 * provider and passes the policy to the static helper, which calls the module's provide method and
 * throws if it yields null. The helper can also be used directly when a DevicePolicyApi is already
 * at hand.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceDialogFragmentTracker;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory implements Factory<DeviceComplianceDialogFragmentTracker> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DeviceComplianceDialogFragmentTracker get() {
    // The provider is queried on every get(), so the tracker receives whatever DevicePolicyApi the
    // graph supplies at that moment.
    return provideFragmentTracker$devicecompliance_release(module, devicePolicyApiProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory(module, devicePolicyApiProvider);
  }

  public static DeviceComplianceDialogFragmentTracker provideFragmentTracker$devicecompliance_release(
      DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentTracker$devicecompliance_release(devicePolicyApi));
  }
}
