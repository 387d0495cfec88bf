/*
 * Builds PageAncestorsProvider objects for Dagger from five dependencies: FlightControl,
 * PageEntityDao, PageAncestorsClient, AncestorsCacheToModelConverter and UpserterCacheUpdater. The
 * constructor, also reached through create(), only stores one Provider per dependency, so nothing
 * is resolved when the factory is wired. Each get() resolves every Provider and passes the values
 * to newInstance(), the one place that invokes the PageAncestorsProvider constructor. The factory
 * keeps no built object, so every get() returns a new one.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.feature.tree.network.PageAncestorsClient;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageAncestorsProvider_Factory implements Factory<PageAncestorsProvider> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  private final Provider<PageAncestorsClient> ancestorsClientProvider;

  private final Provider<AncestorsCacheToModelConverter> cacheToModelConverterProvider;

  private final Provider<UpserterCacheUpdater> upserterUpdaterProvider;

  public PageAncestorsProvider_Factory(Provider<FlightControl> flightControlProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<PageAncestorsClient> ancestorsClientProvider,
      Provider<AncestorsCacheToModelConverter> cacheToModelConverterProvider,
      Provider<UpserterCacheUpdater> upserterUpdaterProvider) {
    this.flightControlProvider = flightControlProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.ancestorsClientProvider = ancestorsClientProvider;
    this.cacheToModelConverterProvider = cacheToModelConverterProvider;
    this.upserterUpdaterProvider = upserterUpdaterProvider;
  }

  @Override
  public PageAncestorsProvider get() {
    // Resolution happens here on each call rather than in the constructor, so a dependency is only
    // created when a PageAncestorsProvider is actually requested.
    return newInstance(flightControlProvider.get(), pageEntityDaoProvider.get(), ancestorsClientProvider.get(), cacheToModelConverterProvider.get(), upserterUpdaterProvider.get());
  }

  /**
   * Static shortcut to the constructor; it neither caches nor checks the providers it is given.
   */
  public static PageAncestorsProvider_Factory create(
      Provider<FlightControl> flightControlProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<PageAncestorsClient> ancestorsClientProvider,
      Provider<AncestorsCacheToModelConverter> cacheToModelConverterProvider,
      Provider<UpserterCacheUpdater> upserterUpdaterProvider) {
    return new PageAncestorsProvider_Factory(flightControlProvider, pageEntityDaoProvider, ancestorsClientProvider, cacheToModelConverterProvider, upserterUpdaterProvider);
  }

  /**
   * Takes already-resolved values so a caller holding the dependencies can skip the Provider
   * layer; argument order mirrors the PageAncestorsProvider constructor.
   */
  public static PageAncestorsProvider newInstance(FlightControl flightControl,
      PageEntityDao pageEntityDao, PageAncestorsClient ancestorsClient,
      AncestorsCacheToModelConverter cacheToModelConverter,
      UpserterCacheUpdater upserterUpdater) {
    return new PageAncestorsProvider(flightControl, pageEntityDao, ancestorsClient, cacheToModelConverter, upserterUpdater);
  }
}
