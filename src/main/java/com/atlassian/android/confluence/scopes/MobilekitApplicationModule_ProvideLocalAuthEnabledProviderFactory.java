/*
 * Binds LocalAuthEnabledProvider to whatever the module's provideLocalAuthEnabledProvider returns
 * when given a DefaultLocalAuthEnabledProvider. get() obtains the default implementation from
 * implProvider, then passes it and the stored module to the static helper, where a null return is
 * turned into an exception rather than handed on.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultLocalAuthEnabledProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthEnabledProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_ProvideLocalAuthEnabledProviderFactory implements Factory<LocalAuthEnabledProvider> {
  private final MobilekitApplicationModule module;

  /**
   * Supplies the concrete default implementation; it is asked once per get() call, with no caching
   * in this class.
   */
  private final Provider<DefaultLocalAuthEnabledProvider> implProvider;

  public MobilekitApplicationModule_ProvideLocalAuthEnabledProviderFactory(
      MobilekitApplicationModule module,
      Provider<DefaultLocalAuthEnabledProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalAuthEnabledProvider get() {
    return provideLocalAuthEnabledProvider(module, implProvider.get());
  }

  public static MobilekitApplicationModule_ProvideLocalAuthEnabledProviderFactory create(
      MobilekitApplicationModule module,
      Provider<DefaultLocalAuthEnabledProvider> implProvider) {
    return new MobilekitApplicationModule_ProvideLocalAuthEnabledProviderFactory(module, implProvider);
  }

  /**
   * Both arguments must be ready before this call; the module's result is checked for null before
   * returning.
   */
  public static LocalAuthEnabledProvider provideLocalAuthEnabledProvider(
      MobilekitApplicationModule instance, DefaultLocalAuthEnabledProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAuthEnabledProvider(impl));
  }
}
