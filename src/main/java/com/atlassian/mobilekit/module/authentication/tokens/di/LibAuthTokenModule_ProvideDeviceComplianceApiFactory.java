/*
 * Dagger factory that supplies DeviceComplianceModuleApi by asking LibAuthTokenModule for it. Each
 * get() calls the module's provider method again, so nothing is cached at this level.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideDeviceComplianceApiFactory implements Factory<DeviceComplianceModuleApi> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideDeviceComplianceApiFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceModuleApi get() {
    return provideDeviceComplianceApi(module);
  }

  public static LibAuthTokenModule_ProvideDeviceComplianceApiFactory create(
      LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideDeviceComplianceApiFactory(module);
  }

  public static DeviceComplianceModuleApi provideDeviceComplianceApi(LibAuthTokenModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module's provider returns
    // null, so a null API never reaches the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceApi());
  }
}
