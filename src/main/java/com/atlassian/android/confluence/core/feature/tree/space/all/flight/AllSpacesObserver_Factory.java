/*
 * Supplies AllSpacesObserver instances: the factory keeps a SpaceEntityDao provider, and each get
 * call resolves the DAO and passes it through newInstance to the observer's constructor.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight;

import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllSpacesObserver_Factory implements Factory<AllSpacesObserver> {
  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  public AllSpacesObserver_Factory(Provider<SpaceEntityDao> spaceEntityDaoProvider) {
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
  }

  @Override
  public AllSpacesObserver get() {
    // The DAO is looked up again on every call, so whether several observers share one DAO depends
    // only on how the provider was bound.
    return newInstance(spaceEntityDaoProvider.get());
  }

  public static AllSpacesObserver_Factory create(Provider<SpaceEntityDao> spaceEntityDaoProvider) {
    return new AllSpacesObserver_Factory(spaceEntityDaoProvider);
  }

  public static AllSpacesObserver newInstance(SpaceEntityDao spaceEntityDao) {
    return new AllSpacesObserver(spaceEntityDao);
  }
}
