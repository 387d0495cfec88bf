/*
 * Resolves a SpaceEntityDao by fetching an AuthenticatedRoomDatabase from the provider and calling
 * the module's spaceEntityDao with it; the static spaceEntityDao does the module call and null
 * check, and get() only adds the database lookup.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_SpaceEntityDaoFactory implements Factory<SpaceEntityDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_SpaceEntityDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public SpaceEntityDao get() {
    // Every call goes back to the provider and the module; whether the same DAO comes back depends
    // on them, not on this class.
    return spaceEntityDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_SpaceEntityDaoFactory create(
      AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_SpaceEntityDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static SpaceEntityDao spaceEntityDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // The module's result must be non-null; a null one throws here.
    return Preconditions.checkNotNullFromProvides(instance.spaceEntityDao(authenticatedRoomDatabase));
  }
}
