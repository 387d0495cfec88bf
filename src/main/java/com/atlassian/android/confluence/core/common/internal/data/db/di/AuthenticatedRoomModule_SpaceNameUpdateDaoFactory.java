/*
 * Provides SpaceNameUpdateDao instances: a stored AuthenticatedRoomModule and a database provider
 * are combined on each get() call, which hands the freshly obtained database to the module's
 * spaceNameUpdateDao method.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceNameUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_SpaceNameUpdateDaoFactory implements Factory<SpaceNameUpdateDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  /**
   * Both dependencies are kept in final fields and are not checked or used until get() is called.
   */
  public AuthenticatedRoomModule_SpaceNameUpdateDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public SpaceNameUpdateDao get() {
    return spaceNameUpdateDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_SpaceNameUpdateDaoFactory create(
      AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_SpaceNameUpdateDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  /**
   * Usable without a factory instance when a database is already at hand; a null from the module
   * triggers an exception instead of a return.
   */
  public static SpaceNameUpdateDao spaceNameUpdateDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.spaceNameUpdateDao(authenticatedRoomDatabase));
  }
}
