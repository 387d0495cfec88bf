/*
 * Supplies a PageBodyEntityDao to Dagger by passing an AuthenticatedRoomDatabase from a provider
 * to the module's providePageBodyEntityDao method. The result is checked for null before it is
 * returned. The module instance is fixed at construction, while the database is fetched from its
 * provider on every get call.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_ProvidePageBodyEntityDaoFactory
    implements Factory<PageBodyEntityDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_ProvidePageBodyEntityDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PageBodyEntityDao get() {
    // The database is resolved only when a DAO is requested. The module method alone decides
    // whether repeated calls share one DAO.
    return providePageBodyEntityDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_ProvidePageBodyEntityDaoFactory create(
      AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_ProvidePageBodyEntityDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  /**
   * Static entry point that takes the module and database directly, with no providers involved. It
   * applies the same null rule as get.
   */
  public static PageBodyEntityDao providePageBodyEntityDao(AuthenticatedRoomModule module,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so no null DAO ever reaches the object graph.
    return Preconditions.checkNotNull(module.providePageBodyEntityDao(authenticatedRoomDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
