package com.atlassian.android.confluence.core.common.internal.data.db;

import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DefaultTransactionHelper that is given both the BriteDatabase and the
 * AuthenticatedRoomDatabase.
 */
public final class DefaultTransactionHelper_Factory implements Factory<DefaultTransactionHelper> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public DefaultTransactionHelper_Factory(Provider<BriteDatabase> briteDatabaseProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public DefaultTransactionHelper get() {
    return newInstance(briteDatabaseProvider.get(), authenticatedRoomDatabaseProvider.get());
  }

  public static DefaultTransactionHelper_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new DefaultTransactionHelper_Factory(briteDatabaseProvider, authenticatedRoomDatabaseProvider);
  }

  /**
   * The BriteDatabase is passed first, as legacyDatabase, and the Room database second. The
   * constructor takes both together.
   */
  public static DefaultTransactionHelper newInstance(BriteDatabase legacyDatabase,
      AuthenticatedRoomDatabase roomDatabase) {
    return new DefaultTransactionHelper(legacyDatabase, roomDatabase);
  }
}
