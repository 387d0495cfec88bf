/*
 * Supplies the DevicePolicyApi from the module's provideDevicePolicy. The OAuthRepository factory
 * takes a DevicePolicyApi Provider as its last dependency. get() goes through the static helper,
 * and a null from the module throws a NullPointerException instead of being injected.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideDevicePolicyFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static LibAuthTokenModule_ProvideDevicePolicyFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(LibAuthTokenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
