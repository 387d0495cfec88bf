/*
 * Provides PageDraftAndRestrictionsDao by asking DraftsModule to obtain it from the
 * AuthenticatedRoomDatabase supplied by its provider. get repeats this lookup on each call and
 * keeps no state besides the module and the provider.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory implements Factory<PageDraftAndRestrictionsDao> {
  private final DraftsModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory(DraftsModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PageDraftAndRestrictionsDao get() {
    // The database is resolved before the module method runs, so a failure building the database
    // surfaces here rather than when the DAO is first used.
    return providePageDraftAndRestrictionsDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory create(
      DraftsModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static PageDraftAndRestrictionsDao providePageDraftAndRestrictionsDao(
      DraftsModule instance, AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // Throws a NullPointerException if the module returns a null DAO, so injection fails at this
    // point rather than later at a query.
    return Preconditions.checkNotNullFromProvides(instance.providePageDraftAndRestrictionsDao(authenticatedRoomDatabase));
  }
}
