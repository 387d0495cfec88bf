/*
 * Builds RoomReactionStore from a ReactionDao and a CoroutineDispatcher, each fetched from a
 * Provider at get() time. newInstance does the direct constructor call, and create() wraps a pair
 * of Providers into a new factory.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RoomReactionStore_Factory implements Factory<RoomReactionStore> {
  private final Provider<ReactionDao> reactionDaoProvider;

  /**
   * This Provider supplies the dispatcher that the store receives as its ioDispatcher, and which
   * dispatcher that is depends on the binding behind this Provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RoomReactionStore_Factory(Provider<ReactionDao> reactionDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.reactionDaoProvider = reactionDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RoomReactionStore get() {
    return newInstance(reactionDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static RoomReactionStore_Factory create(Provider<ReactionDao> reactionDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RoomReactionStore_Factory(reactionDaoProvider, ioDispatcherProvider);
  }

  public static RoomReactionStore newInstance(ReactionDao reactionDao,
      CoroutineDispatcher ioDispatcher) {
    return new RoomReactionStore(reactionDao, ioDispatcher);
  }
}
