/*
 * Builds LocalAuthHandler objects for Dagger from three dependencies: a LocalAuthModuleApi,
 * LocalAuthPreferences and a DevicePolicyApi. The providers are stored at construction, and each
 * get call resolves all three again before passing them, in constructor order, to newInstance.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAuthHandler_Factory implements Factory<LocalAuthHandler> {
  private final Provider<LocalAuthModuleApi> localAuthModuleApiProvider;

  private final Provider<LocalAuthPreferences> localAuthPreferencesProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public LocalAuthHandler_Factory(Provider<LocalAuthModuleApi> localAuthModuleApiProvider,
      Provider<LocalAuthPreferences> localAuthPreferencesProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.localAuthModuleApiProvider = localAuthModuleApiProvider;
    this.localAuthPreferencesProvider = localAuthPreferencesProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public LocalAuthHandler get() {
    // Resolves the three providers in order (module API, preferences, device policy); if any
    // provider throws, no handler is built.
    return newInstance(localAuthModuleApiProvider.get(), localAuthPreferencesProvider.get(), devicePolicyApiProvider.get());
  }

  /**
   * Static creation entry; the parameter order must match the constructor's, since the providers
   * are stored one for one.
   */
  public static LocalAuthHandler_Factory create(
      Provider<LocalAuthModuleApi> localAuthModuleApiProvider,
      Provider<LocalAuthPreferences> localAuthPreferencesProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new LocalAuthHandler_Factory(localAuthModuleApiProvider, localAuthPreferencesProvider, devicePolicyApiProvider);
  }

  /**
   * Static construction path for callers that already hold all three dependencies.
   */
  public static LocalAuthHandler newInstance(LocalAuthModuleApi localAuthModuleApi,
      LocalAuthPreferences localAuthPreferences, DevicePolicyApi devicePolicyApi) {
    return new LocalAuthHandler(localAuthModuleApi, localAuthPreferences, devicePolicyApi);
  }
}
