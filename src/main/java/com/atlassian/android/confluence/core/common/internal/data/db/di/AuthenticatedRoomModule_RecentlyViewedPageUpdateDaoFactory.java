/*
 * Builds a RecentlyViewedPageUpdateDao on demand: get() pulls an AuthenticatedRoomDatabase from
 * its provider and delegates to the module's recentlyViewedPageUpdateDao method, with the static
 * helper holding the module call and null check.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.RecentlyViewedPageUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory implements Factory<RecentlyViewedPageUpdateDao> {
  private final AuthenticatedRoomModule module;

  /**
   * Held as a Provider rather than a database so that obtaining the database is deferred until
   * get() runs.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public RecentlyViewedPageUpdateDao get() {
    return recentlyViewedPageUpdateDao(module, authenticatedRoomDatabaseProvider.get());
  }

  /**
   * Same result as calling the constructor; both arguments are just stored and nothing is resolved
   * yet.
   */
  public static AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory create(
      AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static RecentlyViewedPageUpdateDao recentlyViewedPageUpdateDao(
      AuthenticatedRoomModule instance, AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // Rejects a null DAO from the module by throwing rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.recentlyViewedPageUpdateDao(authenticatedRoomDatabase));
  }
}
