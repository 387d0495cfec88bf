/*
 * Provides the UserContextEntityDao by asking AuthenticatedRoomModule.provideUserContextEntityDao
 * for it, given an AuthenticatedRoomDatabase taken from a provider. get resolves the provider and
 * defers to the static provideUserContextEntityDao, which makes the module call and does the null
 * check.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory implements Factory<UserContextEntityDao> {
  private final AuthenticatedRoomModule module;

  /**
   * Held as a provider rather than a database, so building the factory does not require the
   * database to exist yet.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public UserContextEntityDao get() {
    // Each call fetches the database afresh from the provider before delegating.
    return provideUserContextEntityDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static UserContextEntityDao provideUserContextEntityDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserContextEntityDao(authenticatedRoomDatabase));
  }
}
