/*
 * Supplies a Configurer by passing a UserConfigsConfigurer to UserModule.userConfigsConfigurer.
 * get() fetches the configurer from the held Provider and goes through the static helper, which
 * delegates to the module and throws NullPointerException on a null result.
 * UserModule_UserFx3ConfigsConfigurerFactory supplies the same Configurer type from a different
 * input, so the two are told apart only by that input.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserConfigsConfigurerFactory implements Factory<Configurer> {
  private final UserModule module;

  /**
   * Queried once per get() call for the configurer passed to the module.
   */
  private final Provider<UserConfigsConfigurer> userConfigsConfigurerProvider;

  public UserModule_UserConfigsConfigurerFactory(UserModule module,
      Provider<UserConfigsConfigurer> userConfigsConfigurerProvider) {
    this.module = module;
    this.userConfigsConfigurerProvider = userConfigsConfigurerProvider;
  }

  @Override
  public Configurer get() {
    // The configurer is resolved before the module call, so the module never receives an
    // unresolved Provider.
    return userConfigsConfigurer(module, userConfigsConfigurerProvider.get());
  }

  public static UserModule_UserConfigsConfigurerFactory create(UserModule module,
      Provider<UserConfigsConfigurer> userConfigsConfigurerProvider) {
    return new UserModule_UserConfigsConfigurerFactory(module, userConfigsConfigurerProvider);
  }

  public static Configurer userConfigsConfigurer(UserModule instance,
      UserConfigsConfigurer userConfigsConfigurer) {
    // A null Configurer from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.userConfigsConfigurer(userConfigsConfigurer));
  }
}
