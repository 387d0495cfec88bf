/*
 * Supplies the AuthenticatedRoomCleaner that AuthenticatedRoomModule builds from an
 * AuthenticatedRoomDatabase. The factory holds the module and a database provider. get resolves
 * the provider and passes the database to provideAuthenticatedRoomCleaner, which calls the module
 * and checks that the cleaner is non-null.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomCleaner;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_ProvideAuthenticatedRoomCleanerFactory implements Factory<AuthenticatedRoomCleaner> {
  private final AuthenticatedRoomModule module;

  /**
   * The cleaner receives whichever database instance this provider returns at the moment get runs.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_ProvideAuthenticatedRoomCleanerFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public AuthenticatedRoomCleaner get() {
    return provideAuthenticatedRoomCleaner(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_ProvideAuthenticatedRoomCleanerFactory create(
      AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    // Equivalent to the constructor; neither argument is resolved or called here.
    return new AuthenticatedRoomModule_ProvideAuthenticatedRoomCleanerFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static AuthenticatedRoomCleaner provideAuthenticatedRoomCleaner(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // A null cleaner from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRoomCleaner(authenticatedRoomDatabase));
  }
}
