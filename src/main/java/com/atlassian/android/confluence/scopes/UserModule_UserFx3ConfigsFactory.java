/*
 * Supplies a FeatureFlagClient by passing a UserFx3ConfigsProvider to UserModule.userFx3Configs.
 * get() resolves the provider from the held Provider each time and calls the static helper, which
 * returns the module's client after checking that it is not null.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.UserFx3ConfigsProvider;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserFx3ConfigsFactory implements Factory<FeatureFlagClient> {
  private final UserModule module;

  /**
   * Source of the UserFx3ConfigsProvider handed to the module.
   */
  private final Provider<UserFx3ConfigsProvider> providerProvider;

  public UserModule_UserFx3ConfigsFactory(UserModule module,
      Provider<UserFx3ConfigsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FeatureFlagClient get() {
    // No caching here: repeated get() calls repeat both the Provider lookup and the module call.
    return userFx3Configs(module, providerProvider.get());
  }

  public static UserModule_UserFx3ConfigsFactory create(UserModule module,
      Provider<UserFx3ConfigsProvider> providerProvider) {
    return new UserModule_UserFx3ConfigsFactory(module, providerProvider);
  }

  public static FeatureFlagClient userFx3Configs(UserModule instance,
      UserFx3ConfigsProvider provider) {
    // A null client from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userFx3Configs(provider));
  }
}
