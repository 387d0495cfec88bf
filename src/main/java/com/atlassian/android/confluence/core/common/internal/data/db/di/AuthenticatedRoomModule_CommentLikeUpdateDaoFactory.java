/*
 * Builds a CommentLikeUpdateDao each time get is called. The stored module and database provider
 * feed the static commentLikeUpdateDao, which also works on its own when given a module and a
 * ready database.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.CommentLikeUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies CommentLikeUpdateDao from AuthenticatedRoomModule and the authenticated
 * database.
 */
public final class AuthenticatedRoomModule_CommentLikeUpdateDaoFactory implements Factory<CommentLikeUpdateDao> {
  private final AuthenticatedRoomModule module;

  /**
   * Queried inside get, so the database is resolved lazily and again on every call; whether one
   * DAO instance is reused depends on the provider and the module.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_CommentLikeUpdateDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public CommentLikeUpdateDao get() {
    return commentLikeUpdateDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_CommentLikeUpdateDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_CommentLikeUpdateDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static CommentLikeUpdateDao commentLikeUpdateDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // Throws a NullPointerException when the module method returns null, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.commentLikeUpdateDao(authenticatedRoomDatabase));
  }
}
