/*
 * Supplies PageTreePageProvider objects to Dagger from four providers: a page DAO, a
 * PageTreePageClient, a cache-to-model converter and an UpserterCacheUpdater. The constructor
 * keeps only the providers. get() draws one value from each, in declaration order, and hands them
 * to newInstance, which runs the PageTreePageProvider constructor, so each get() produces a new
 * provider object. create() is the static builder for this factory, and newInstance accepts the
 * four collaborators directly.
 */
package com.atlassian.android.confluence.core.feature.tree;

import com.atlassian.android.confluence.core.feature.tree.network.PageTreePageClient;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageTreePageProvider_Factory implements Factory<PageTreePageProvider> {
  private final Provider<PageEntityDao> pageEntityDaoProvider;

  private final Provider<PageTreePageClient> pageTreePageClientProvider;

  private final Provider<PageTreePageCacheToModelConverter> cacheToModelConverterProvider;

  private final Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider;

  public PageTreePageProvider_Factory(Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<PageTreePageClient> pageTreePageClientProvider,
      Provider<PageTreePageCacheToModelConverter> cacheToModelConverterProvider,
      Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider) {
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.pageTreePageClientProvider = pageTreePageClientProvider;
    this.cacheToModelConverterProvider = cacheToModelConverterProvider;
    this.upserterCacheUpdaterProvider = upserterCacheUpdaterProvider;
  }

  @Override
  public PageTreePageProvider get() {
    // The four argument types are all different, so the order must match the PageTreePageProvider
    // constructor or compilation fails. Sharing of the DAO, client, converter or updater across
    // instances is decided by the providers' bindings, not here.
    return newInstance(pageEntityDaoProvider.get(), pageTreePageClientProvider.get(), cacheToModelConverterProvider.get(), upserterCacheUpdaterProvider.get());
  }

  public static PageTreePageProvider_Factory create(
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<PageTreePageClient> pageTreePageClientProvider,
      Provider<PageTreePageCacheToModelConverter> cacheToModelConverterProvider,
      Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider) {
    return new PageTreePageProvider_Factory(pageEntityDaoProvider, pageTreePageClientProvider, cacheToModelConverterProvider, upserterCacheUpdaterProvider);
  }

  public static PageTreePageProvider newInstance(PageEntityDao pageEntityDao,
      PageTreePageClient pageTreePageClient,
      PageTreePageCacheToModelConverter cacheToModelConverter,
      UpserterCacheUpdater upserterCacheUpdater) {
    return new PageTreePageProvider(pageEntityDao, pageTreePageClient, cacheToModelConverter, upserterCacheUpdater);
  }
}
