/*
 * Produces a SpaceUpdateForTreeDao: get() obtains the AuthenticatedRoomDatabase from its provider,
 * then the static spaceUpdateForTreeDao asks the module for the DAO built on that database and
 * refuses a null result.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceUpdateForTreeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no DAO of its own, so any reuse of one instance across get() calls comes from the module
 * or the database provider.
 */
public final class AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory implements Factory<SpaceUpdateForTreeDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public SpaceUpdateForTreeDao get() {
    return spaceUpdateForTreeDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory create(
      AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    // Equivalent to the public constructor; nothing is fetched from the provider yet.
    return new AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static SpaceUpdateForTreeDao spaceUpdateForTreeDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // If the module method returns null, this throws rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.spaceUpdateForTreeDao(authenticatedRoomDatabase));
  }
}
