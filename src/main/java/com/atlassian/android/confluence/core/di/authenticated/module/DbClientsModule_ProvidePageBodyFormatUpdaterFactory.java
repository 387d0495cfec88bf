/*
 * Hands out a PageBodyFormatUpdater built by DbClientsModule.providePageBodyFormatUpdater from an
 * AuthenticatedRoomDatabase. Unlike the BriteDatabase-based factories beside it, it needs only
 * that single database provider. The provider is stored at construction and resolved in each get()
 * call.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyFormatUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvidePageBodyFormatUpdaterFactory implements Factory<PageBodyFormatUpdater> {
  private final DbClientsModule module;

  /**
   * Resolved on every get(); this factory never holds the database itself, only the means to
   * obtain it.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public DbClientsModule_ProvidePageBodyFormatUpdaterFactory(DbClientsModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PageBodyFormatUpdater get() {
    // A fresh provider lookup each time, with no result kept here, so reuse of one updater depends
    // on the module or the provider.
    return providePageBodyFormatUpdater(module, authenticatedRoomDatabaseProvider.get());
  }

  /**
   * Same as the constructor; nothing is resolved until get().
   */
  public static DbClientsModule_ProvidePageBodyFormatUpdaterFactory create(
      DbClientsModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new DbClientsModule_ProvidePageBodyFormatUpdaterFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static PageBodyFormatUpdater providePageBodyFormatUpdater(DbClientsModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePageBodyFormatUpdater(authenticatedRoomDatabase));
  }
}
