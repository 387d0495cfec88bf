/*
 * Provides an appchrome Provider of AppSwitcher by resolving an AppSwitcherAPIProvider and passing
 * it to MobilekitApplicationModule.appSwitcherProvider. Two Provider types meet here: the imported
 * appchrome type is what consumers receive, while the dependency is a javax.inject.Provider. The
 * module result is checked for null on each call.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Provider;
import com.atlassian.mobilekit.appchrome.plugin.AppSwitcherAPIProvider;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationModule_AppSwitcherProviderFactory implements Factory<Provider<AppSwitcher>> {
  private final MobilekitApplicationModule module;

  /**
   * This type is fully qualified because the simple name Provider refers to the appchrome type in
   * this file.
   */
  private final javax.inject.Provider<AppSwitcherAPIProvider> providerProvider;

  public MobilekitApplicationModule_AppSwitcherProviderFactory(MobilekitApplicationModule module,
      javax.inject.Provider<AppSwitcherAPIProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Provider<AppSwitcher> get() {
    return appSwitcherProvider(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_AppSwitcherProviderFactory create(
      MobilekitApplicationModule module,
      javax.inject.Provider<AppSwitcherAPIProvider> providerProvider) {
    return new MobilekitApplicationModule_AppSwitcherProviderFactory(module, providerProvider);
  }

  public static Provider<AppSwitcher> appSwitcherProvider(MobilekitApplicationModule instance,
      AppSwitcherAPIProvider provider) {
    // A null result from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.appSwitcherProvider(provider));
  }
}
