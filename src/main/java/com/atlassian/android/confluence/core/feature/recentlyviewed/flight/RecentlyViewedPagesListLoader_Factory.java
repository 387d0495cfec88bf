/*
 * Supplies RecentlyViewedPagesListLoader objects to Dagger from seven collaborators:
 * FlightControl, a pages observer, a page converter, a cache updater factory, a page body cache
 * use case, an Apollo recent-activities requester and a normalizer. The constructor and create()
 * only store the providers. get() resolves all seven at call time and passes them by position to
 * newInstance(), which calls the loader's constructor. Because resolution waits until get(), each
 * loader receives whatever its providers hand out at that moment.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.flight;

import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.ApolloRecentActivitiesNetworkRequester;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentActivitiesNormalizer;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPageConverter;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesObserver;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.PageBodyCacheUseCase;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedPagesListLoader_Factory implements Factory<RecentlyViewedPagesListLoader> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<RecentlyViewedPagesObserver> observerProvider;

  private final Provider<RecentlyViewedPageConverter> converterProvider;

  /**
   * This provider yields a RecentlyViewedCacheUpdaterFactory object rather than a cache updater,
   * so the loader receives the factory type.
   */
  private final Provider<RecentlyViewedCacheUpdaterFactory> recentsCacheUpdaterFactoryProvider;

  /**
   * The field is typed to the PageBodyCacheUseCase abstraction, so the binding behind this
   * provider decides which implementation arrives.
   */
  private final Provider<PageBodyCacheUseCase> pageBodyCacheUseCaseProvider;

  private final Provider<ApolloRecentActivitiesNetworkRequester> recentActivitiesRequesterProvider;

  private final Provider<RecentActivitiesNormalizer> recentActivitiesNormalizerProvider;

  public RecentlyViewedPagesListLoader_Factory(Provider<FlightControl> flightControlProvider,
      Provider<RecentlyViewedPagesObserver> observerProvider,
      Provider<RecentlyViewedPageConverter> converterProvider,
      Provider<RecentlyViewedCacheUpdaterFactory> recentsCacheUpdaterFactoryProvider,
      Provider<PageBodyCacheUseCase> pageBodyCacheUseCaseProvider,
      Provider<ApolloRecentActivitiesNetworkRequester> recentActivitiesRequesterProvider,
      Provider<RecentActivitiesNormalizer> recentActivitiesNormalizerProvider) {
    this.flightControlProvider = flightControlProvider;
    this.observerProvider = observerProvider;
    this.converterProvider = converterProvider;
    this.recentsCacheUpdaterFactoryProvider = recentsCacheUpdaterFactoryProvider;
    this.pageBodyCacheUseCaseProvider = pageBodyCacheUseCaseProvider;
    this.recentActivitiesRequesterProvider = recentActivitiesRequesterProvider;
    this.recentActivitiesNormalizerProvider = recentActivitiesNormalizerProvider;
  }

  @Override
  public RecentlyViewedPagesListLoader get() {
    // The seven providers are resolved left to right in constructor order: flight control,
    // observer, converter, cache updater factory, body cache use case, requester, then normalizer.
    // If any provider throws, construction stops before the later providers are queried. Each call
    // returns a separate loader.
    return newInstance(flightControlProvider.get(), observerProvider.get(), converterProvider.get(), recentsCacheUpdaterFactoryProvider.get(), pageBodyCacheUseCaseProvider.get(), recentActivitiesRequesterProvider.get(), recentActivitiesNormalizerProvider.get());
  }

  public static RecentlyViewedPagesListLoader_Factory create(
      Provider<FlightControl> flightControlProvider,
      Provider<RecentlyViewedPagesObserver> observerProvider,
      Provider<RecentlyViewedPageConverter> converterProvider,
      Provider<RecentlyViewedCacheUpdaterFactory> recentsCacheUpdaterFactoryProvider,
      Provider<PageBodyCacheUseCase> pageBodyCacheUseCaseProvider,
      Provider<ApolloRecentActivitiesNetworkRequester> recentActivitiesRequesterProvider,
      Provider<RecentActivitiesNormalizer> recentActivitiesNormalizerProvider) {
    // This only wires the providers together and resolves none of them, so creating the factory is
    // cheap and cannot fail on missing dependency values.
    return new RecentlyViewedPagesListLoader_Factory(flightControlProvider, observerProvider, converterProvider, recentsCacheUpdaterFactoryProvider, pageBodyCacheUseCaseProvider, recentActivitiesRequesterProvider, recentActivitiesNormalizerProvider);
  }

  /**
   * The argument order here must match the loader constructor exactly. All seven parameter types
   * differ, so a swapped pair would fail to type-check instead of silently miswiring the loader.
   */
  public static RecentlyViewedPagesListLoader newInstance(FlightControl flightControl,
      RecentlyViewedPagesObserver recentlyViewedPagesObserver,
      RecentlyViewedPageConverter recentlyViewedPageConverter,
      RecentlyViewedCacheUpdaterFactory recentlyViewedCacheUpdaterFactory,
      PageBodyCacheUseCase pageBodyCacheUseCase,
      ApolloRecentActivitiesNetworkRequester apolloRecentActivitiesNetworkRequester,
      RecentActivitiesNormalizer recentActivitiesNormalizer) {
    return new RecentlyViewedPagesListLoader(flightControl, recentlyViewedPagesObserver, recentlyViewedPageConverter, recentlyViewedCacheUpdaterFactory, pageBodyCacheUseCase, apolloRecentActivitiesNetworkRequester, recentActivitiesNormalizer);
  }
}
