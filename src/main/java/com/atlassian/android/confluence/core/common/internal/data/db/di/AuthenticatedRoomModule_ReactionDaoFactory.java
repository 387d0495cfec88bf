/*
 * Supplies a ReactionDao for Dagger by asking the injected database provider for an
 * AuthenticatedRoomDatabase and passing it to the module's reactionDao method. No result is cached
 * here, so each get() repeats both steps.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_ReactionDaoFactory implements Factory<ReactionDao> {
  private final AuthenticatedRoomModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_ReactionDaoFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public ReactionDao get() {
    // The database is fetched from the provider at call time, not in the constructor, so the
    // provider is not touched until a ReactionDao is first needed.
    return reactionDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_ReactionDaoFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new AuthenticatedRoomModule_ReactionDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static ReactionDao reactionDao(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // A null from the module fails here with an exception instead of being handed to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.reactionDao(authenticatedRoomDatabase));
  }
}
