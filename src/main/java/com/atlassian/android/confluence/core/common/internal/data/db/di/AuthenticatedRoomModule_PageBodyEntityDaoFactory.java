/*
 * Supplies a PageBodyEntityDao by calling pageBodyEntityDao on the stored AuthenticatedRoomModule,
 * with a database taken from the provider at get time. create and the constructor only record
 * those two inputs.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies PageBodyEntityDao from AuthenticatedRoomModule and the authenticated
 * database.
 */
public final class AuthenticatedRoomModule_PageBodyEntityDaoFactory implements Factory<PageBodyEntityDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_PageBodyEntityDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PageBodyEntityDao get() {
    // The database is fetched here rather than in the constructor, so building the factory does
    // not need a database yet.
    return pageBodyEntityDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_PageBodyEntityDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_PageBodyEntityDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static PageBodyEntityDao pageBodyEntityDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // A null DAO from the module makes checkNotNullFromProvides throw a NullPointerException, so
    // get returns only non-null values.
    return Preconditions.checkNotNullFromProvides(instance.pageBodyEntityDao(authenticatedRoomDatabase));
  }
}
