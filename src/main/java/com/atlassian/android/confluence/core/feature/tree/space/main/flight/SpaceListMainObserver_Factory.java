/*
 * Supplies SpaceListMainObserver instances, each wrapping the SpaceEntityDao returned by the
 * stored provider. get() resolves the DAO lazily and passes it to newInstance, which calls the
 * observer constructor directly.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight;

import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListMainObserver_Factory implements Factory<SpaceListMainObserver> {
  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  public SpaceListMainObserver_Factory(Provider<SpaceEntityDao> spaceEntityDaoProvider) {
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
  }

  @Override
  public SpaceListMainObserver get() {
    // Each call builds a fresh observer. Whether observers share one DAO depends on the provider's
    // scope, not on this factory.
    return newInstance(spaceEntityDaoProvider.get());
  }

  public static SpaceListMainObserver_Factory create(
      Provider<SpaceEntityDao> spaceEntityDaoProvider) {
    return new SpaceListMainObserver_Factory(spaceEntityDaoProvider);
  }

  public static SpaceListMainObserver newInstance(SpaceEntityDao spaceEntityDao) {
    return new SpaceListMainObserver(spaceEntityDao);
  }
}
