/*
 * Supplies a Configurer built by UserModule.userFx3ConfigsConfigurer from a
 * UserFx3ConfigsConfigurer. get() takes that configurer from the held Provider and hands it to the
 * static helper, which delegates to the module and throws NullPointerException if it returns null.
 * The Configurer type is the same one UserModule_UserConfigsConfigurerFactory supplies, so the two
 * are distinguished only by their input.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserFx3ConfigsConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserFx3ConfigsConfigurerFactory implements Factory<Configurer> {
  private final UserModule module;

  /**
   * Yields the UserFx3ConfigsConfigurer passed to the module, resolved on each get() call.
   */
  private final Provider<UserFx3ConfigsConfigurer> userConfigsConfigurerProvider;

  public UserModule_UserFx3ConfigsConfigurerFactory(UserModule module,
      Provider<UserFx3ConfigsConfigurer> userConfigsConfigurerProvider) {
    this.module = module;
    this.userConfigsConfigurerProvider = userConfigsConfigurerProvider;
  }

  @Override
  public Configurer get() {
    // Lookup and delegation run on every call, and no result is stored in this class.
    return userFx3ConfigsConfigurer(module, userConfigsConfigurerProvider.get());
  }

  public static UserModule_UserFx3ConfigsConfigurerFactory create(UserModule module,
      Provider<UserFx3ConfigsConfigurer> userConfigsConfigurerProvider) {
    return new UserModule_UserFx3ConfigsConfigurerFactory(module, userConfigsConfigurerProvider);
  }

  public static Configurer userFx3ConfigsConfigurer(UserModule instance,
      UserFx3ConfigsConfigurer userConfigsConfigurer) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.userFx3ConfigsConfigurer(userConfigsConfigurer));
  }
}
