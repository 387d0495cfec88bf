/*
 * Supplies PageCommentOrderResolver instances, each wrapping a CommentEntityDao taken from the
 * stored provider at get() time. The same resolver type is injected by both normalizer factories
 * in this package.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol;

import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageCommentOrderResolver_Factory implements Factory<PageCommentOrderResolver> {
  private final Provider<CommentEntityDao> commentEntityDaoProvider;

  public PageCommentOrderResolver_Factory(
      Provider<CommentEntityDao> commentEntityDaoProvider) {
    this.commentEntityDaoProvider = commentEntityDaoProvider;
  }

  @Override
  public PageCommentOrderResolver get() {
    // Each call does one DAO lookup and builds one new resolver; nothing is cached.
    return newInstance(commentEntityDaoProvider.get());
  }

  public static PageCommentOrderResolver_Factory create(
      Provider<CommentEntityDao> commentEntityDaoProvider) {
    return new PageCommentOrderResolver_Factory(commentEntityDaoProvider);
  }

  public static PageCommentOrderResolver newInstance(CommentEntityDao commentEntityDao) {
    // Static path for building a resolver from a DAO that is already resolved.
    return new PageCommentOrderResolver(commentEntityDao);
  }
}
