/*
 * Assembles RecentlyViewedPagesObserver objects from two Room data access objects, one for page
 * entities and one for paging metadata. get reads both providers each time and forwards the
 * results to newInstance, which only calls the observer's constructor. The factory keeps the
 * providers and never the built objects, so any reuse of DAOs or observers is decided by the
 * providers' scoping.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider;

import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedPagesObserver_Factory implements Factory<RecentlyViewedPagesObserver> {
  private final Provider<PageEntityDao> pageDaoProvider;

  private final Provider<PagingMetadataDao> pagingMetadataDaoProvider;

  public RecentlyViewedPagesObserver_Factory(Provider<PageEntityDao> pageDaoProvider,
      Provider<PagingMetadataDao> pagingMetadataDaoProvider) {
    this.pageDaoProvider = pageDaoProvider;
    this.pagingMetadataDaoProvider = pagingMetadataDaoProvider;
  }

  @Override
  public RecentlyViewedPagesObserver get() {
    // The page DAO comes first and the paging metadata DAO second, matching the observer's
    // constructor order.
    return newInstance(pageDaoProvider.get(), pagingMetadataDaoProvider.get());
  }

  public static RecentlyViewedPagesObserver_Factory create(Provider<PageEntityDao> pageDaoProvider,
      Provider<PagingMetadataDao> pagingMetadataDaoProvider) {
    return new RecentlyViewedPagesObserver_Factory(pageDaoProvider, pagingMetadataDaoProvider);
  }

  public static RecentlyViewedPagesObserver newInstance(PageEntityDao pageDao,
      PagingMetadataDao pagingMetadataDao) {
    return new RecentlyViewedPagesObserver(pageDao, pagingMetadataDao);
  }
}
