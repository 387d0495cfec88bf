/*
 * Supplies RecentSpacesObserver instances, each wrapping the SpaceEntityDao returned by the stored
 * provider. get() resolves the DAO lazily and passes it to newInstance, which calls the observer
 * constructor directly.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight;

import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSpacesObserver_Factory implements Factory<RecentSpacesObserver> {
  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  public RecentSpacesObserver_Factory(Provider<SpaceEntityDao> spaceEntityDaoProvider) {
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
  }

  @Override
  public RecentSpacesObserver get() {
    // Each call builds a fresh observer. Whether observers share one DAO depends on the provider's
    // scope, not on this factory.
    return newInstance(spaceEntityDaoProvider.get());
  }

  public static RecentSpacesObserver_Factory create(
      Provider<SpaceEntityDao> spaceEntityDaoProvider) {
    return new RecentSpacesObserver_Factory(spaceEntityDaoProvider);
  }

  public static RecentSpacesObserver newInstance(SpaceEntityDao spaceEntityDao) {
    return new RecentSpacesObserver(spaceEntityDao);
  }
}
