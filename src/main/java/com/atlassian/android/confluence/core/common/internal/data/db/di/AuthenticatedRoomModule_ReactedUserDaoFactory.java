/*
 * Provides a ReactedUserDao taken from AuthenticatedRoomModule.reactedUserDao for an
 * AuthenticatedRoomDatabase. The factory only stores the module and the database provider. Each
 * get resolves the provider and passes both to the static reactedUserDao, which makes the module
 * call and null-checks its result.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_ReactedUserDaoFactory implements Factory<ReactedUserDao> {
  private final AuthenticatedRoomModule module;

  /**
   * Supplies the database on demand; the factory never keeps a resolved instance.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_ReactedUserDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public ReactedUserDao get() {
    // Nothing is cached here, so each call asks the provider and the module again.
    return reactedUserDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_ReactedUserDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_ReactedUserDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static ReactedUserDao reactedUserDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.reactedUserDao(authenticatedRoomDatabase));
  }
}
