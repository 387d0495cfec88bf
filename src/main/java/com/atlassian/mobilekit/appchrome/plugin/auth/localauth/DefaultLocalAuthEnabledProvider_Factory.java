/*
 * Supplies DefaultLocalAuthEnabledProvider instances to dependency injection from
 * LocalAuthPreferences, a LoginStateStore and a DevicePolicyApi. Each is held as a javax.inject
 * Provider that is resolved only when get() runs. get() hands the three values through newInstance
 * to the constructor in that order.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStore;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLocalAuthEnabledProvider_Factory implements Factory<DefaultLocalAuthEnabledProvider> {
  private final Provider<LocalAuthPreferences> localAuthPreferencesProvider;

  private final Provider<LoginStateStore> loginStateStoreProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DefaultLocalAuthEnabledProvider_Factory(
      Provider<LocalAuthPreferences> localAuthPreferencesProvider,
      Provider<LoginStateStore> loginStateStoreProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.localAuthPreferencesProvider = localAuthPreferencesProvider;
    this.loginStateStoreProvider = loginStateStoreProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DefaultLocalAuthEnabledProvider get() {
    // Every call resolves the three providers left to right and constructs a new
    // DefaultLocalAuthEnabledProvider; an exception from any provider propagates.
    return newInstance(localAuthPreferencesProvider.get(), loginStateStoreProvider.get(), devicePolicyApiProvider.get());
  }

  public static DefaultLocalAuthEnabledProvider_Factory create(
      Provider<LocalAuthPreferences> localAuthPreferencesProvider,
      Provider<LoginStateStore> loginStateStoreProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DefaultLocalAuthEnabledProvider_Factory(localAuthPreferencesProvider, loginStateStoreProvider, devicePolicyApiProvider);
  }

  public static DefaultLocalAuthEnabledProvider newInstance(
      LocalAuthPreferences localAuthPreferences, LoginStateStore loginStateStore,
      DevicePolicyApi devicePolicyApi) {
    return new DefaultLocalAuthEnabledProvider(localAuthPreferences, loginStateStore, devicePolicyApi);
  }
}
