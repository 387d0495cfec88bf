/*
 * Supplies CommentsCacheObserverFactory to Dagger from a CommentEntityDao provider; get() resolves
 * the DAO and passes it through newInstance to the constructor.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol;

import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsCacheObserverFactory_Factory implements Factory<CommentsCacheObserverFactory> {
  private final Provider<CommentEntityDao> commentDaoProvider;

  public CommentsCacheObserverFactory_Factory(Provider<CommentEntityDao> commentDaoProvider) {
    this.commentDaoProvider = commentDaoProvider;
  }

  @Override
  public CommentsCacheObserverFactory get() {
    // The DAO is fetched on each call, so a fresh CommentsCacheObserverFactory is built every
    // time, while whether the DAO instance is shared depends on how its binding is scoped.
    return newInstance(commentDaoProvider.get());
  }

  public static CommentsCacheObserverFactory_Factory create(
      Provider<CommentEntityDao> commentDaoProvider) {
    return new CommentsCacheObserverFactory_Factory(commentDaoProvider);
  }

  public static CommentsCacheObserverFactory newInstance(CommentEntityDao commentDao) {
    return new CommentsCacheObserverFactory(commentDao);
  }
}
