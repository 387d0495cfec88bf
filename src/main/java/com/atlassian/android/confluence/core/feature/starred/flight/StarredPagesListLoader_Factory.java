/*
 * Supplies StarredPagesListLoader objects to Dagger from six providers: flight control, a
 * starred-pages observer, a converter, a network requester, a normalizer and a
 * StarredCacheUpdaterFactory. The constructor only stores the providers. get() asks each one for a
 * value in declaration order and hands all six to newInstance, which calls the loader constructor,
 * so each get() yields a new loader. create() builds the factory from providers, and newInstance
 * lets code without a graph pass collaborators directly.
 */
package com.atlassian.android.confluence.core.feature.starred.flight;

import com.atlassian.android.confluence.core.feature.starred.provider.StarredPageConverter;
import com.atlassian.android.confluence.core.feature.starred.provider.StarredPagesNetworkRequester;
import com.atlassian.android.confluence.core.feature.starred.provider.StarredPagesNormalizer;
import com.atlassian.android.confluence.core.feature.starred.provider.StarredPagesObserver;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredPagesListLoader_Factory implements Factory<StarredPagesListLoader> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<StarredPagesObserver> observerProvider;

  private final Provider<StarredPageConverter> converterProvider;

  private final Provider<StarredPagesNetworkRequester> networkRequesterProvider;

  private final Provider<StarredPagesNormalizer> normalizerProvider;

  private final Provider<StarredCacheUpdaterFactory> updateFactoryProvider;

  public StarredPagesListLoader_Factory(Provider<FlightControl> flightControlProvider,
      Provider<StarredPagesObserver> observerProvider,
      Provider<StarredPageConverter> converterProvider,
      Provider<StarredPagesNetworkRequester> networkRequesterProvider,
      Provider<StarredPagesNormalizer> normalizerProvider,
      Provider<StarredCacheUpdaterFactory> updateFactoryProvider) {
    this.flightControlProvider = flightControlProvider;
    this.observerProvider = observerProvider;
    this.converterProvider = converterProvider;
    this.networkRequesterProvider = networkRequesterProvider;
    this.normalizerProvider = normalizerProvider;
    this.updateFactoryProvider = updateFactoryProvider;
  }

  @Override
  public StarredPagesListLoader get() {
    // Arguments are positional and follow the StarredPagesListLoader constructor order. The six
    // types differ, so a swap fails to compile rather than wiring the wrong collaborator. If any
    // provider throws, no loader is built.
    return newInstance(flightControlProvider.get(), observerProvider.get(), converterProvider.get(), networkRequesterProvider.get(), normalizerProvider.get(), updateFactoryProvider.get());
  }

  public static StarredPagesListLoader_Factory create(
      Provider<FlightControl> flightControlProvider,
      Provider<StarredPagesObserver> observerProvider,
      Provider<StarredPageConverter> converterProvider,
      Provider<StarredPagesNetworkRequester> networkRequesterProvider,
      Provider<StarredPagesNormalizer> normalizerProvider,
      Provider<StarredCacheUpdaterFactory> updateFactoryProvider) {
    return new StarredPagesListLoader_Factory(flightControlProvider, observerProvider, converterProvider, networkRequesterProvider, normalizerProvider, updateFactoryProvider);
  }

  public static StarredPagesListLoader newInstance(FlightControl flightControl,
      StarredPagesObserver observer, StarredPageConverter converter,
      StarredPagesNetworkRequester networkRequester, StarredPagesNormalizer normalizer,
      StarredCacheUpdaterFactory updateFactory) {
    // Bypasses the providers entirely, so the caller decides whether collaborators are shared or
    // fresh. Values reach the constructor without any checks.
    return new StarredPagesListLoader(flightControl, observer, converter, networkRequester, normalizer, updateFactory);
  }
}
