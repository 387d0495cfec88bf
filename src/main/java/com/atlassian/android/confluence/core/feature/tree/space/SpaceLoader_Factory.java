/*
 * Supplies SpaceLoader instances to Dagger from six providers: flight control, an Apollo GraphQL
 * client, the space entity DAO, an upserter cache updater, a legacy space cache updater and the
 * current Site. get() reads each provider once and passes the results, in constructor order, to
 * newInstance. newInstance performs the actual construction.
 */
package com.atlassian.android.confluence.core.feature.tree.space;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceLoader_Factory implements Factory<SpaceLoader> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  private final Provider<UpserterCacheUpdater> updaterProvider;

  private final Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider;

  private final Provider<Site> siteProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public SpaceLoader_Factory(Provider<FlightControl> flightControlProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider, Provider<Site> siteProvider) {
    this.flightControlProvider = flightControlProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
    this.updaterProvider = updaterProvider;
    this.legacyCacheUpdaterProvider = legacyCacheUpdaterProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public SpaceLoader get() {
    // The Site is resolved on each call like the other five values. A loader made here therefore
    // holds whichever Site the provider returned at that moment.
    return newInstance(flightControlProvider.get(), apolloClientProvider.get(), spaceEntityDaoProvider.get(), updaterProvider.get(), legacyCacheUpdaterProvider.get(), siteProvider.get());
  }

  public static SpaceLoader_Factory create(Provider<FlightControl> flightControlProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider, Provider<Site> siteProvider) {
    return new SpaceLoader_Factory(flightControlProvider, apolloClientProvider, spaceEntityDaoProvider, updaterProvider, legacyCacheUpdaterProvider, siteProvider);
  }

  /**
   * Two cache updaters of different types are passed side by side: the upserter one goes fourth
   * and the legacy one fifth, matching SpaceLoader's constructor.
   */
  public static SpaceLoader newInstance(FlightControl flightControl, ApolloClient apolloClient,
      SpaceEntityDao spaceEntityDao, UpserterCacheUpdater upserterCacheUpdater,
      LegacySpaceCacheUpdater legacySpaceCacheUpdater, Site site) {
    return new SpaceLoader(flightControl, apolloClient, spaceEntityDao, upserterCacheUpdater, legacySpaceCacheUpdater, site);
  }
}
