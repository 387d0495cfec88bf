/*
 * Produces an EditCommentUpdateDao when asked. The constructor only stores the module and the
 * database provider. get does the work by fetching a database and passing it, with the module, to
 * editCommentUpdateDao.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies EditCommentUpdateDao from AuthenticatedRoomModule and the authenticated
 * database.
 */
public final class AuthenticatedRoomModule_EditCommentUpdateDaoFactory implements Factory<EditCommentUpdateDao> {
  /**
   * The module whose editCommentUpdateDao method builds the DAO; it is called once per get.
   */
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_EditCommentUpdateDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public EditCommentUpdateDao get() {
    // A fresh database lookup happens on each call, so two get calls can yield two DAOs unless the
    // provider or the module reuses them.
    return editCommentUpdateDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_EditCommentUpdateDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_EditCommentUpdateDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static EditCommentUpdateDao editCommentUpdateDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // checkNotNullFromProvides throws a NullPointerException rather than return a null from the
    // module.
    return Preconditions.checkNotNullFromProvides(instance.editCommentUpdateDao(authenticatedRoomDatabase));
  }
}
