/*
 * Provides a PersonMinimalDao obtained from AuthenticatedRoomModule.personMinimalDao for the
 * authenticated database.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_PersonMinimalDaoFactory implements Factory<PersonMinimalDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  /**
   * Construction has no side effects: neither the module nor the provider is called until get
   * runs.
   */
  public AuthenticatedRoomModule_PersonMinimalDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PersonMinimalDao get() {
    // Resolves the database provider once per call, then delegates to personMinimalDao below;
    // every get repeats both steps.
    return personMinimalDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_PersonMinimalDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_PersonMinimalDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static PersonMinimalDao personMinimalDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // The static form lets a caller that already holds a module and a database get the DAO without
    // a factory, yet it still fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.personMinimalDao(authenticatedRoomDatabase));
  }
}
