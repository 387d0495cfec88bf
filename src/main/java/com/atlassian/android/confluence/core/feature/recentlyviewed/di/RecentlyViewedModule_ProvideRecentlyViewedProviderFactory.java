/*
 * Creates the RecentlyViewedProvider by handing RecentlyViewedModule a database store, an Apollo
 * client and a Site. The constructor or create stores the module and three Providers. get resolves
 * each Provider and calls the static provideRecentlyViewedProvider, which invokes the module and
 * rejects a null result. That static method can also be called directly with ready-made values,
 * bypassing the Providers.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.database.DbRecentlyViewedStore;
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.network.ApolloRecentClient;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentlyViewedModule_ProvideRecentlyViewedProviderFactory implements Factory<RecentlyViewedProvider> {
  private final RecentlyViewedModule module;

  private final Provider<DbRecentlyViewedStore> dbRecentlyViewedStoreProvider;

  private final Provider<ApolloRecentClient> apolloRecentClientProvider;

  /**
   * Site is resolved at each get, so every provider built uses whatever Site this Provider returns
   * at that moment.
   */
  private final Provider<Site> siteProvider;

  public RecentlyViewedModule_ProvideRecentlyViewedProviderFactory(RecentlyViewedModule module,
      Provider<DbRecentlyViewedStore> dbRecentlyViewedStoreProvider,
      Provider<ApolloRecentClient> apolloRecentClientProvider, Provider<Site> siteProvider) {
    this.module = module;
    this.dbRecentlyViewedStoreProvider = dbRecentlyViewedStoreProvider;
    this.apolloRecentClientProvider = apolloRecentClientProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public RecentlyViewedProvider get() {
    return provideRecentlyViewedProvider(module, dbRecentlyViewedStoreProvider.get(), apolloRecentClientProvider.get(), siteProvider.get());
  }

  public static RecentlyViewedModule_ProvideRecentlyViewedProviderFactory create(
      RecentlyViewedModule module,
      Provider<DbRecentlyViewedStore> dbRecentlyViewedStoreProvider,
      Provider<ApolloRecentClient> apolloRecentClientProvider, Provider<Site> siteProvider) {
    return new RecentlyViewedModule_ProvideRecentlyViewedProviderFactory(module, dbRecentlyViewedStoreProvider, apolloRecentClientProvider, siteProvider);
  }

  public static RecentlyViewedProvider provideRecentlyViewedProvider(RecentlyViewedModule instance,
      DbRecentlyViewedStore dbRecentlyViewedStore, ApolloRecentClient apolloRecentClient,
      Site site) {
    // This throws a NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(instance.provideRecentlyViewedProvider(dbRecentlyViewedStore, apolloRecentClient, site), "Cannot return null from a non-@Nullable @Provides method");
  }
}
