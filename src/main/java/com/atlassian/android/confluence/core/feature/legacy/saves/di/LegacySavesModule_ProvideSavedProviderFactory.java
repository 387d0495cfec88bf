/*
 * Supplies a SavedProvider by passing a database saved store, an Apollo saves client and the
 * current Site to LegacySavesModule.provideSavedProvider. The providers are stored at
 * construction, and every get call resolves all three again and asks the module for a new result.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.saves.data.database.DbSavedStore;
import com.atlassian.android.confluence.core.feature.saves.data.network.ApolloSavesClient;
import com.atlassian.android.confluence.core.feature.saves.provider.SavedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacySavesModule_ProvideSavedProviderFactory implements Factory<SavedProvider> {
  /**
   * Kept because provideSavedProvider is an instance method of the module, not a static one.
   */
  private final LegacySavesModule module;

  private final Provider<DbSavedStore> dbSavedStoreProvider;

  private final Provider<ApolloSavesClient> apolloSavedClientProvider;

  private final Provider<Site> siteProvider;

  public LegacySavesModule_ProvideSavedProviderFactory(LegacySavesModule module,
      Provider<DbSavedStore> dbSavedStoreProvider,
      Provider<ApolloSavesClient> apolloSavedClientProvider, Provider<Site> siteProvider) {
    this.module = module;
    this.dbSavedStoreProvider = dbSavedStoreProvider;
    this.apolloSavedClientProvider = apolloSavedClientProvider;
    this.siteProvider = siteProvider;
  }

  /**
   * Keeps nothing between calls; any reuse of a SavedProvider depends on what the module method
   * returns.
   */
  @Override
  public SavedProvider get() {
    return provideSavedProvider(module, dbSavedStoreProvider.get(), apolloSavedClientProvider.get(), siteProvider.get());
  }

  public static LegacySavesModule_ProvideSavedProviderFactory create(LegacySavesModule module,
      Provider<DbSavedStore> dbSavedStoreProvider,
      Provider<ApolloSavesClient> apolloSavedClientProvider, Provider<Site> siteProvider) {
    return new LegacySavesModule_ProvideSavedProviderFactory(module, dbSavedStoreProvider, apolloSavedClientProvider, siteProvider);
  }

  public static SavedProvider provideSavedProvider(LegacySavesModule module,
      DbSavedStore dbSavedStore, ApolloSavesClient apolloSavedClient, Site site) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // SavedProvider.
    return Preconditions.checkNotNullFromProvides(module.provideSavedProvider(dbSavedStore, apolloSavedClient, site));
  }
}
