/*
 * Supplies a PageTitleUpdateDao by asking AuthenticatedRoomModule to derive it from an
 * AuthenticatedRoomDatabase. get resolves the database through the stored provider at call time,
 * then hands the module and the database to the static pageTitleUpdateDao, which calls the module
 * and rejects a null result.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_PageTitleUpdateDaoFactory implements Factory<PageTitleUpdateDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_PageTitleUpdateDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PageTitleUpdateDao get() {
    // The database is fetched only here, once per get call, so building the factory never touches
    // it; whether calls share one database depends on the provider passed in.
    return pageTitleUpdateDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_PageTitleUpdateDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_PageTitleUpdateDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static PageTitleUpdateDao pageTitleUpdateDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.pageTitleUpdateDao(authenticatedRoomDatabase));
  }
}
