/*
 * Binds the ApplicationIntentFactoryProvider interface to the
 * DefaultApplicationIntentFactoryProvider implementation through
 * MobilekitApplicationModule.applicationIntentFactoryProvider. On each get() the implementation is
 * fetched from its provider and passed to the module. The module's return value is then checked
 * for null before it is handed out.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.ApplicationIntentFactoryProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultApplicationIntentFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_ApplicationIntentFactoryProviderFactory implements Factory<ApplicationIntentFactoryProvider> {
  private final MobilekitApplicationModule module;

  /**
   * Supplies the concrete implementation; it is queried once per get() call, and this factory
   * keeps no copy of the result.
   */
  private final Provider<DefaultApplicationIntentFactoryProvider> implProvider;

  public MobilekitApplicationModule_ApplicationIntentFactoryProviderFactory(
      MobilekitApplicationModule module,
      Provider<DefaultApplicationIntentFactoryProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ApplicationIntentFactoryProvider get() {
    return applicationIntentFactoryProvider(module, implProvider.get());
  }

  public static MobilekitApplicationModule_ApplicationIntentFactoryProviderFactory create(
      MobilekitApplicationModule module,
      Provider<DefaultApplicationIntentFactoryProvider> implProvider) {
    return new MobilekitApplicationModule_ApplicationIntentFactoryProviderFactory(module, implProvider);
  }

  public static ApplicationIntentFactoryProvider applicationIntentFactoryProvider(
      MobilekitApplicationModule instance, DefaultApplicationIntentFactoryProvider impl) {
    // A null return from the module method raises a NullPointerException here rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.applicationIntentFactoryProvider(impl));
  }
}
