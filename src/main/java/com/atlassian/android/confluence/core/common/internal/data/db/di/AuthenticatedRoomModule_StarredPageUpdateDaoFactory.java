/*
 * Supplies StarredPageUpdateDao objects by chaining the database provider into the module's
 * starredPageUpdateDao method, each get() call running both the database lookup and the module
 * call.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.StarredPageUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_StarredPageUpdateDaoFactory implements Factory<StarredPageUpdateDao> {
  private final AuthenticatedRoomModule module;

  /**
   * Resolved lazily: the database is requested only inside get(), once per call.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_StarredPageUpdateDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public StarredPageUpdateDao get() {
    return starredPageUpdateDao(module, authenticatedRoomDatabaseProvider.get());
  }

  /**
   * Takes the same two arguments as the constructor and returns a new instance without resolving
   * anything.
   */
  public static AuthenticatedRoomModule_StarredPageUpdateDaoFactory create(
      AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_StarredPageUpdateDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static StarredPageUpdateDao starredPageUpdateDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // Wraps the module's result in a non-null check, so a null DAO ends in an exception here.
    return Preconditions.checkNotNullFromProvides(instance.starredPageUpdateDao(authenticatedRoomDatabase));
  }
}
