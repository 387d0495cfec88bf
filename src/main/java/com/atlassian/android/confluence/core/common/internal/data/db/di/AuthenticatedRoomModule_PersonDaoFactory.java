/*
 * Turns an AuthenticatedRoomDatabase into a PersonDao through AuthenticatedRoomModule.personDao.
 * create and the constructor only store the module and the database provider. The work happens in
 * get, which resolves the provider and routes through the static personDao, so the same null check
 * applies whether a caller goes through the factory or calls the static method directly.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_PersonDaoFactory implements Factory<PersonDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_PersonDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PersonDao get() {
    return personDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_PersonDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_PersonDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static PersonDao personDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // Throws NullPointerException if the module yields null, instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.personDao(authenticatedRoomDatabase));
  }
}
