/*
 * Supplies the user-level Configs by asking UserModule.userConfigs to obtain them from a
 * UserConfigsProvider. get() resolves that provider through its Provider at call time and routes
 * it through the static helper, which checks the module's result for null.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsProvider;
import com.atlassian.mobilekit.module.configs.api.Configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserConfigsFactory implements Factory<Configs> {
  private final UserModule module;

  /**
   * Source of the UserConfigsProvider, resolved afresh in each get() call.
   */
  private final Provider<UserConfigsProvider> providerProvider;

  public UserModule_UserConfigsFactory(UserModule module,
      Provider<UserConfigsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Configs get() {
    return userConfigs(module, providerProvider.get());
  }

  public static UserModule_UserConfigsFactory create(UserModule module,
      Provider<UserConfigsProvider> providerProvider) {
    return new UserModule_UserConfigsFactory(module, providerProvider);
  }

  public static Configs userConfigs(UserModule instance, UserConfigsProvider provider) {
    // Throws NullPointerException if the module returns null Configs.
    return Preconditions.checkNotNullFromProvides(instance.userConfigs(provider));
  }
}
