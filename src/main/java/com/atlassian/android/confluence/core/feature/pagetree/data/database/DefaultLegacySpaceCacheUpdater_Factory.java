/*
 * Builds DefaultLegacySpaceCacheUpdater objects for Dagger from a PageTreeMinimalStore and a
 * kotlinx CoroutineDispatcher, each taken from a provider when get() runs. create() only wraps the
 * providers, and newInstance() takes ready values for callers outside the provider path.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.database;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultLegacySpaceCacheUpdater_Factory implements Factory<DefaultLegacySpaceCacheUpdater> {
  private final javax.inject.Provider<PageTreeMinimalStore> pageTreeStoreProvider;

  /**
   * The dispatcher is passed through untouched; this factory neither chooses nor checks which
   * dispatcher it receives.
   */
  private final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultLegacySpaceCacheUpdater_Factory(
      javax.inject.Provider<PageTreeMinimalStore> pageTreeStoreProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pageTreeStoreProvider = pageTreeStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultLegacySpaceCacheUpdater get() {
    // Resolves the store before the dispatcher and builds a new updater each time.
    return newInstance(pageTreeStoreProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultLegacySpaceCacheUpdater_Factory create(
      javax.inject.Provider<PageTreeMinimalStore> pageTreeStoreProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultLegacySpaceCacheUpdater_Factory(pageTreeStoreProvider, ioDispatcherProvider);
  }

  public static DefaultLegacySpaceCacheUpdater newInstance(PageTreeMinimalStore pageTreeStore,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultLegacySpaceCacheUpdater(pageTreeStore, ioDispatcher);
  }
}
