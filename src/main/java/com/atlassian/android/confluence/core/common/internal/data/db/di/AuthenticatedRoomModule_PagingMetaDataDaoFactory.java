/*
 * Builds a PagingMetadataDao for injection. get pulls an AuthenticatedRoomDatabase from its
 * provider and passes it, with the held AuthenticatedRoomModule, to the static pagingMetaDataDao,
 * which delegates to the module's pagingMetaDataDao and checks the result.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_PagingMetaDataDaoFactory implements Factory<PagingMetadataDao> {
  private final AuthenticatedRoomModule module;

  /**
   * Stored unresolved, so the database is obtained only when a DAO is requested, not when the
   * factory is built.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_PagingMetaDataDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public PagingMetadataDao get() {
    return pagingMetaDataDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_PagingMetaDataDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_PagingMetaDataDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static PagingMetadataDao pagingMetaDataDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // A null from the module's pagingMetaDataDao becomes a NullPointerException here instead of a
    // null DAO reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.pagingMetaDataDao(authenticatedRoomDatabase));
  }
}
