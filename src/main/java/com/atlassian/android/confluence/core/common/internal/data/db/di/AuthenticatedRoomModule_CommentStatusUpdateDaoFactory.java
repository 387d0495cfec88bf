/*
 * Supplies a CommentStatusUpdateDao in two steps. create wraps the module and the database
 * provider in a new factory. Each get then resolves the database and hands both to
 * commentStatusUpdateDao, which delegates to the module's method of the same name.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.CommentStatusUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies CommentStatusUpdateDao from AuthenticatedRoomModule and the authenticated
 * database.
 */
public final class AuthenticatedRoomModule_CommentStatusUpdateDaoFactory implements Factory<CommentStatusUpdateDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_CommentStatusUpdateDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public CommentStatusUpdateDao get() {
    // The provider is called first, so an exception from it surfaces before the module method
    // runs.
    return commentStatusUpdateDao(module, authenticatedRoomDatabaseProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing here caches factories or DAOs.
   */
  public static AuthenticatedRoomModule_CommentStatusUpdateDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_CommentStatusUpdateDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static CommentStatusUpdateDao commentStatusUpdateDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // The module's result must be non-null; otherwise checkNotNullFromProvides throws a
    // NullPointerException and no DAO is returned.
    return Preconditions.checkNotNullFromProvides(instance.commentStatusUpdateDao(authenticatedRoomDatabase));
  }
}
