/*
 * Contributes a Configurer built from an AppLockProviderConfigurer. Each get() resolves the
 * concrete configurer and passes it to MobilekitApplicationModule.appLockProviderConfigurer, which
 * returns it as the general Configurer type. The provider lookup, the module call and the null
 * check all run on every request, because this factory keeps no instance.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.AppLockProviderConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_AppLockProviderConfigurerFactory implements Factory<Configurer> {
  private final MobilekitApplicationModule module;

  private final Provider<AppLockProviderConfigurer> configurerProvider;

  public MobilekitApplicationModule_AppLockProviderConfigurerFactory(
      MobilekitApplicationModule module,
      Provider<AppLockProviderConfigurer> configurerProvider) {
    this.module = module;
    this.configurerProvider = configurerProvider;
  }

  @Override
  public Configurer get() {
    return appLockProviderConfigurer(module, configurerProvider.get());
  }

  public static MobilekitApplicationModule_AppLockProviderConfigurerFactory create(
      MobilekitApplicationModule module,
      Provider<AppLockProviderConfigurer> configurerProvider) {
    return new MobilekitApplicationModule_AppLockProviderConfigurerFactory(module, configurerProvider);
  }

  public static Configurer appLockProviderConfigurer(MobilekitApplicationModule instance,
      AppLockProviderConfigurer configurer) {
    // checkNotNullFromProvides rejects a null Configurer with a NullPointerException at the point
    // where it is provided.
    return Preconditions.checkNotNullFromProvides(instance.appLockProviderConfigurer(configurer));
  }
}
