/*
 * Supplies a HeadersProvider by handing an ApplicationScopedNetworkingClientHeadersProvider to
 * ConfluenceModule.provideLocalizationHeaderProvider. Each get() pulls a value from
 * providerProvider, calls the module with it and null-checks the result; the factory holds only
 * the module and that one provider.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.external.mobilekit.ApplicationScopedNetworkingClientHeadersProvider;
import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideLocalizationHeaderProviderFactory implements Factory<HeadersProvider> {
  private final ConfluenceModule module;

  /**
   * Source of the concrete headers provider given to the module; it is queried once per get()
   * call, so whether the same object comes back each time depends on that provider.
   */
  private final Provider<ApplicationScopedNetworkingClientHeadersProvider> providerProvider;

  public ConfluenceModule_ProvideLocalizationHeaderProviderFactory(ConfluenceModule module,
      Provider<ApplicationScopedNetworkingClientHeadersProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public HeadersProvider get() {
    return provideLocalizationHeaderProvider(module, providerProvider.get());
  }

  public static ConfluenceModule_ProvideLocalizationHeaderProviderFactory create(
      ConfluenceModule module,
      Provider<ApplicationScopedNetworkingClientHeadersProvider> providerProvider) {
    return new ConfluenceModule_ProvideLocalizationHeaderProviderFactory(module, providerProvider);
  }

  public static HeadersProvider provideLocalizationHeaderProvider(ConfluenceModule instance,
      ApplicationScopedNetworkingClientHeadersProvider provider) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizationHeaderProvider(provider));
  }
}
