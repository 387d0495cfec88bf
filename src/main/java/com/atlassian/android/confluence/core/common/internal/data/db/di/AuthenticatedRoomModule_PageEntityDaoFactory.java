/*
 * Resolves a PageEntityDao lazily. get asks the provider for a database. The static pageEntityDao
 * then forwards it to the module and checks the result for null before returning it.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies PageEntityDao from AuthenticatedRoomModule and the authenticated
 * database.
 */
public final class AuthenticatedRoomModule_PageEntityDaoFactory implements Factory<PageEntityDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_PageEntityDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PageEntityDao get() {
    return pageEntityDao(module, authenticatedRoomDatabaseProvider.get());
  }

  /**
   * Equivalent to the public constructor; each call wraps the same two inputs in a new factory.
   */
  public static AuthenticatedRoomModule_PageEntityDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_PageEntityDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static PageEntityDao pageEntityDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // Throws a NullPointerException if the module's pageEntityDao returns null, instead of passing
    // null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.pageEntityDao(authenticatedRoomDatabase));
  }
}
