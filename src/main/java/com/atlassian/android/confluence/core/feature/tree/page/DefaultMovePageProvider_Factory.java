/*
 * Builds DefaultMovePageProvider objects from four dependencies: the move page client, a
 * PageTreeMinimalStore, a DbTreePageFactory and a coroutine dispatcher. The factory keeps only
 * providers, so nothing is resolved until get(), which pulls one value from each provider and
 * hands them to newInstance. Each get() makes a new DefaultMovePageProvider.
 */
package com.atlassian.android.confluence.core.feature.tree.page;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.PageTreeMinimalStore;
import com.atlassian.android.confluence.core.feature.tree.network.MovePageClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultMovePageProvider_Factory implements Factory<DefaultMovePageProvider> {
  private final Provider<MovePageClient> movePageClientProvider;

  /**
   * Holds a provider of PageTreeMinimalStore, whatever its field name suggests.
   */
  private final Provider<PageTreeMinimalStore> dbTreePageStoreProvider;

  private final Provider<DbTreePageFactory> dbTreePageFactoryProvider;

  /**
   * The dispatcher is passed in as a dependency.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultMovePageProvider_Factory(Provider<MovePageClient> movePageClientProvider,
      Provider<PageTreeMinimalStore> dbTreePageStoreProvider,
      Provider<DbTreePageFactory> dbTreePageFactoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.movePageClientProvider = movePageClientProvider;
    this.dbTreePageStoreProvider = dbTreePageStoreProvider;
    this.dbTreePageFactoryProvider = dbTreePageFactoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultMovePageProvider get() {
    // Providers are resolved left to right in constructor parameter order. A provider that fails
    // stops the build before the later ones are asked.
    return newInstance(movePageClientProvider.get(), dbTreePageStoreProvider.get(), dbTreePageFactoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultMovePageProvider_Factory create(
      Provider<MovePageClient> movePageClientProvider,
      Provider<PageTreeMinimalStore> dbTreePageStoreProvider,
      Provider<DbTreePageFactory> dbTreePageFactoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultMovePageProvider_Factory(movePageClientProvider, dbTreePageStoreProvider, dbTreePageFactoryProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the DefaultMovePageProvider constructor, which get() relies on.
   */
  public static DefaultMovePageProvider newInstance(MovePageClient movePageClient,
      PageTreeMinimalStore dbTreePageStore, DbTreePageFactory dbTreePageFactory,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultMovePageProvider(movePageClient, dbTreePageStore, dbTreePageFactory, ioDispatcher);
  }
}
