/*
 * Combines three HeadersProvider instances, named by their parameters as the app info,
 * localization and auth sources, into the single HeadersProvider returned by
 * BaseAuthenticatedModule.providesAuthenticatedAppInfoHeadersProvider. Each get() asks every
 * provider for a value and passes them on in a fixed order.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory implements Factory<HeadersProvider> {
  private final BaseAuthenticatedModule module;

  private final Provider<HeadersProvider> appInfoProvidersProvider;

  private final Provider<HeadersProvider> localizationHeaderProvider;

  private final Provider<HeadersProvider> authHeaderProvider;

  /**
   * All three providers share the type Provider<HeadersProvider>, so only argument position tells
   * them apart; swapping two of them here or in create would still compile but would hand the
   * wrong headers to the module.
   */
  public BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory(
      BaseAuthenticatedModule module, Provider<HeadersProvider> appInfoProvidersProvider,
      Provider<HeadersProvider> localizationHeaderProvider, Provider<HeadersProvider> authHeaderProvider) {
    this.module = module;
    this.appInfoProvidersProvider = appInfoProvidersProvider;
    this.localizationHeaderProvider = localizationHeaderProvider;
    this.authHeaderProvider = authHeaderProvider;
  }

  @Override
  public HeadersProvider get() {
    // Providers are queried left to right: app info first, then localization, then auth.
    return providesAuthenticatedAppInfoHeadersProvider(module, appInfoProvidersProvider.get(), localizationHeaderProvider.get(), authHeaderProvider.get());
  }

  public static BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory create(
      BaseAuthenticatedModule module, Provider<HeadersProvider> appInfoProvidersProvider,
      Provider<HeadersProvider> localizationHeaderProvider, Provider<HeadersProvider> authHeaderProvider) {
    return new BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory(module, appInfoProvidersProvider, localizationHeaderProvider, authHeaderProvider);
  }

  public static HeadersProvider providesAuthenticatedAppInfoHeadersProvider(BaseAuthenticatedModule module,
      HeadersProvider appInfoProviders, HeadersProvider localizationHeader, HeadersProvider authHeader) {
    // A null from the module method fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesAuthenticatedAppInfoHeadersProvider(appInfoProviders, localizationHeader, authHeader));
  }
}
