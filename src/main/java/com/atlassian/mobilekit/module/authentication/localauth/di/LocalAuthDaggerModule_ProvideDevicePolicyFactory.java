/*
 * Dagger factory that supplies the device policy API from LocalAuthDaggerModule. Both get and the
 * static provideDevicePolicy go through the module's provider method. checkNotNullFromProvides
 * rejects a null result with an immediate exception, so a null is never injected and the failure
 * shows up at the point of provision.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ProvideDevicePolicyFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static LocalAuthDaggerModule_ProvideDevicePolicyFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
