/*
 * Turns a module instance and a database provider into a CommentEntityDao on demand. The
 * constructor, or create, stores both inputs. Each get pulls a database from the provider and
 * passes it, with the module, to the static commentEntityDao, which calls the module and rejects a
 * null result.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies CommentEntityDao from AuthenticatedRoomModule and the authenticated
 * database.
 */
public final class AuthenticatedRoomModule_CommentEntityDaoFactory implements Factory<CommentEntityDao> {
  private final AuthenticatedRoomModule module;

  /**
   * Asked for a database on every get call, not once at construction, so this factory never holds
   * a DAO itself.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_CommentEntityDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public CommentEntityDao get() {
    return commentEntityDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_CommentEntityDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_CommentEntityDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static CommentEntityDao commentEntityDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // A null from the module method ends in a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.commentEntityDao(authenticatedRoomDatabase));
  }
}
