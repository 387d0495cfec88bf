/*
 * Dagger factory that supplies the device compliance API from LibAuthModule. Both get and the
 * static provideDeviceCompliance go through the module's provider method. checkNotNullFromProvides
 * turns a null result into an immediate exception at injection time, so the error surfaces there
 * rather than later.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDeviceComplianceFactory implements Factory<DeviceComplianceModuleApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideDeviceComplianceFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceModuleApi get() {
    return provideDeviceCompliance(module);
  }

  public static LibAuthModule_ProvideDeviceComplianceFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDeviceComplianceFactory(module);
  }

  public static DeviceComplianceModuleApi provideDeviceCompliance(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCompliance());
  }
}
