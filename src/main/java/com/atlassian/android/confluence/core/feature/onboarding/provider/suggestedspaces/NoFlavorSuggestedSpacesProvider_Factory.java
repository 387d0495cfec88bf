/*
 * Builds NoFlavorSuggestedSpacesProvider instances for Dagger from a SuggestedSpacesClient and a
 * Site. get() resolves both stored providers and passes them to newInstance, which calls the
 * constructor, and create() builds the factory itself.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoFlavorSuggestedSpacesProvider_Factory implements Factory<NoFlavorSuggestedSpacesProvider> {
  private final Provider<SuggestedSpacesClient> suggestedSpacesClientProvider;

  private final Provider<Site> siteProvider;

  public NoFlavorSuggestedSpacesProvider_Factory(
      Provider<SuggestedSpacesClient> suggestedSpacesClientProvider,
      Provider<Site> siteProvider) {
    this.suggestedSpacesClientProvider = suggestedSpacesClientProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public NoFlavorSuggestedSpacesProvider get() {
    // The client is resolved before the site, and every call returns a new provider object.
    return newInstance(suggestedSpacesClientProvider.get(), siteProvider.get());
  }

  public static NoFlavorSuggestedSpacesProvider_Factory create(
      Provider<SuggestedSpacesClient> suggestedSpacesClientProvider,
      Provider<Site> siteProvider) {
    return new NoFlavorSuggestedSpacesProvider_Factory(suggestedSpacesClientProvider, siteProvider);
  }

  /**
   * Although the parameter names end in Provider, this takes resolved values rather than Provider
   * wrappers, for use where the dependencies are already in hand.
   */
  public static NoFlavorSuggestedSpacesProvider newInstance(SuggestedSpacesClient suggestedSpacesClientProvider,
      Site siteProvider) {
    return new NoFlavorSuggestedSpacesProvider(suggestedSpacesClientProvider, siteProvider);
  }
}
