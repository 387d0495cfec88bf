/*
 * Builds a StarredPagesObserver around a PageEntityDao. The constructor stores only the provider.
 * Each get() fetches a DAO from it and constructs a new observer through newInstance.
 */
package com.atlassian.android.confluence.core.feature.starred.provider;

import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredPagesObserver_Factory implements Factory<StarredPagesObserver> {
  private final Provider<PageEntityDao> pageDaoProvider;

  public StarredPagesObserver_Factory(Provider<PageEntityDao> pageDaoProvider) {
    this.pageDaoProvider = pageDaoProvider;
  }

  @Override
  public StarredPagesObserver get() {
    // Whether observers share one DAO depends on how the provider is bound, since this factory
    // does not cache the DAO.
    return newInstance(pageDaoProvider.get());
  }

  public static StarredPagesObserver_Factory create(Provider<PageEntityDao> pageDaoProvider) {
    return new StarredPagesObserver_Factory(pageDaoProvider);
  }

  public static StarredPagesObserver newInstance(PageEntityDao pageDao) {
    return new StarredPagesObserver(pageDao);
  }
}
