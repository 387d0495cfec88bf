/*
 * Builds LocalAuthSettings by pulling a DevicePolicyApi from its provider and passing it to the
 * module's localAuthSettings$authlocal_android_release method. The provider is resolved inside
 * get(), so the policy dependency is fetched when a value is requested, not when the factory is
 * created. A null result from the module is rejected before it is returned.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory implements Factory<LocalAuthSettings> {
  private final LocalAuthDaggerModule module;

  /**
   * Held as a Provider rather than a resolved value, so the settings factory can be wired before
   * any DevicePolicyApi is obtained.
   */
  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public LocalAuthSettings get() {
    // The provider is asked again on every call; if it returns new instances, each settings object
    // is built from its own DevicePolicyApi.
    return localAuthSettings$authlocal_android_release(module, devicePolicyApiProvider.get());
  }

  public static LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory(module, devicePolicyApiProvider);
  }

  public static LocalAuthSettings localAuthSettings$authlocal_android_release(
      LocalAuthDaggerModule instance, DevicePolicyApi devicePolicyApi) {
    // Entry point for callers that already hold a DevicePolicyApi, skipping the provider; the same
    // null check applies.
    return Preconditions.checkNotNullFromProvides(instance.localAuthSettings$authlocal_android_release(devicePolicyApi));
  }
}
