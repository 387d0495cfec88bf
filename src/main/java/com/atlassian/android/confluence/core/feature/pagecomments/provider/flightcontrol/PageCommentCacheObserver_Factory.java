/*
 * Supplies PageCommentCacheObserver instances built from a CommentEntityDao and a
 * ContentIdProvider. create wraps the two providers, get() resolves them, and newInstance runs the
 * constructor with the resolved values.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageCommentCacheObserver_Factory implements Factory<PageCommentCacheObserver> {
  private final Provider<CommentEntityDao> commentDaoProvider;

  /**
   * The field is a Provider of ContentIdProvider, not a ContentIdProvider itself; get() unwraps it
   * once per call.
   */
  private final Provider<ContentIdProvider> contentIdProvider;

  public PageCommentCacheObserver_Factory(Provider<CommentEntityDao> commentDaoProvider,
      Provider<ContentIdProvider> contentIdProvider) {
    this.commentDaoProvider = commentDaoProvider;
    this.contentIdProvider = contentIdProvider;
  }

  @Override
  public PageCommentCacheObserver get() {
    // The DAO is resolved before the content-id provider. A new observer is built each time, with
    // no caching here.
    return newInstance(commentDaoProvider.get(), contentIdProvider.get());
  }

  public static PageCommentCacheObserver_Factory create(
      Provider<CommentEntityDao> commentDaoProvider,
      Provider<ContentIdProvider> contentIdProvider) {
    // Stores the providers without calling them, so resolution waits until get().
    return new PageCommentCacheObserver_Factory(commentDaoProvider, contentIdProvider);
  }

  public static PageCommentCacheObserver newInstance(CommentEntityDao commentDao,
      ContentIdProvider contentIdProvider) {
    return new PageCommentCacheObserver(commentDao, contentIdProvider);
  }
}
