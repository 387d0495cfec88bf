/*
 * Supplies RecentlyViewedCacheUpdaterFactory objects to Dagger from an UpserterCacheUpdater, a
 * PageEntityDao and a Boolean flag. The three providers are stored unresolved and read on each
 * get(). get() forwards the values to newInstance(), which passes them on to the constructor.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.flight;

import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedCacheUpdaterFactory_Factory implements Factory<RecentlyViewedCacheUpdaterFactory> {
  private final Provider<UpserterCacheUpdater> upserterUpdaterProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  /**
   * This provider hands out a boxed Boolean, whose value becomes the primitive collabEditEnabled
   * argument of newInstance().
   */
  private final Provider<Boolean> collabEditEnabledProvider;

  public RecentlyViewedCacheUpdaterFactory_Factory(
      Provider<UpserterCacheUpdater> upserterUpdaterProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<Boolean> collabEditEnabledProvider) {
    this.upserterUpdaterProvider = upserterUpdaterProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.collabEditEnabledProvider = collabEditEnabledProvider;
  }

  @Override
  public RecentlyViewedCacheUpdaterFactory get() {
    // collabEditEnabledProvider.get() returns a Boolean that is auto-unboxed for newInstance(), so
    // if the provider yields null, the unboxing throws a NullPointerException here. For example, a
    // provider returning Boolean.TRUE makes collabEditEnabled true.
    return newInstance(upserterUpdaterProvider.get(), pageEntityDaoProvider.get(), collabEditEnabledProvider.get());
  }

  public static RecentlyViewedCacheUpdaterFactory_Factory create(
      Provider<UpserterCacheUpdater> upserterUpdaterProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<Boolean> collabEditEnabledProvider) {
    return new RecentlyViewedCacheUpdaterFactory_Factory(upserterUpdaterProvider, pageEntityDaoProvider, collabEditEnabledProvider);
  }

  public static RecentlyViewedCacheUpdaterFactory newInstance(
      UpserterCacheUpdater upserterUpdater, PageEntityDao pageEntityDao,
      boolean collabEditEnabled) {
    return new RecentlyViewedCacheUpdaterFactory(upserterUpdater, pageEntityDao, collabEditEnabled);
  }
}
