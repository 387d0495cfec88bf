/*
 * Supplies a DraftReader to Dagger by handing the AuthenticatedRoomDatabase from its provider to
 * DraftsModule.provideDraftReader. A null result is rejected before it is returned, so get()
 * either yields a reader or throws.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideDraftReaderFactory implements Factory<DraftReader> {
  private final DraftsModule module;

  /**
   * The database is looked up again on every get(), so whether readers share one database object
   * depends on that provider's scope.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public DraftsModule_ProvideDraftReaderFactory(DraftsModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public DraftReader get() {
    return provideDraftReader(module, authenticatedRoomDatabaseProvider.get());
  }

  public static DraftsModule_ProvideDraftReaderFactory create(DraftsModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new DraftsModule_ProvideDraftReaderFactory(module, authenticatedRoomDatabaseProvider);
  }

  /**
   * A component can call this directly with a database it already holds, skipping the provider
   * lookup.
   */
  public static DraftReader provideDraftReader(DraftsModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    DraftReader draftReader = instance.provideDraftReader(authenticatedRoomDatabase);
    // A null reader fails here with a NullPointerException rather than reaching an injection site.
    Preconditions.checkNotNull(draftReader, "Cannot return null from a non-@Nullable @Provides method");
    return draftReader;
  }
}
