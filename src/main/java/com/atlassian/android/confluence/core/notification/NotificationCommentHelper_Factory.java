/*
 * Dagger Factory that builds a NotificationCommentHelper from a Context and four providers for
 * page actions, page likes, comment creation and comment likes. The constructor stores the
 * providers, get() resolves each one at call time, and newInstance calls the helper's constructor
 * with the values. The same helper type is one of the inputs that
 * DefaultNotificationActionHandler_Factory asks for, so this factory can sit behind that factory's
 * helper provider.
 */
package com.atlassian.android.confluence.core.notification;

import android.content.Context;

import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores only providers, so each get() builds a new helper.
 */
public final class NotificationCommentHelper_Factory implements Factory<NotificationCommentHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PageActionsProvider> pageActionsProvider;

  private final Provider<LikeContract.PageLikesProvider> pageLikesProvider;

  private final Provider<CreateCommentProvider> createCommentProvider;

  /**
   * Supplies the comment-like provider; this field and its parameter are named likeCommentProvider
   * while its type is CommentsLikeProvider.
   */
  private final Provider<CommentsLikeProvider> likeCommentProvider;

  public NotificationCommentHelper_Factory(Provider<Context> contextProvider,
      Provider<PageActionsProvider> pageActionsProvider,
      Provider<LikeContract.PageLikesProvider> pageLikesProvider,
      Provider<CreateCommentProvider> createCommentProvider,
      Provider<CommentsLikeProvider> likeCommentProvider) {
    this.contextProvider = contextProvider;
    this.pageActionsProvider = pageActionsProvider;
    this.pageLikesProvider = pageLikesProvider;
    this.createCommentProvider = createCommentProvider;
    this.likeCommentProvider = likeCommentProvider;
  }

  /**
   * Asks all five providers again on each call and forwards their values in constructor order.
   */
  @Override
  public NotificationCommentHelper get() {
    return newInstance(contextProvider.get(), pageActionsProvider.get(), pageLikesProvider.get(), createCommentProvider.get(), likeCommentProvider.get());
  }

  /**
   * Static way to obtain the factory; none of the providers is read until get() runs.
   */
  public static NotificationCommentHelper_Factory create(Provider<Context> contextProvider,
      Provider<PageActionsProvider> pageActionsProvider,
      Provider<LikeContract.PageLikesProvider> pageLikesProvider,
      Provider<CreateCommentProvider> createCommentProvider,
      Provider<CommentsLikeProvider> likeCommentProvider) {
    return new NotificationCommentHelper_Factory(contextProvider, pageActionsProvider, pageLikesProvider, createCommentProvider, likeCommentProvider);
  }

  /**
   * Page likes come from LikeContract.PageLikesProvider, a nested type, while comment likes come
   * from CommentsLikeProvider; keeping the two like sources in their own positions matters, since
   * each parameter has its own type and a swap would not compile.
   */
  public static NotificationCommentHelper newInstance(Context context,
      PageActionsProvider pageActionsProvider, LikeContract.PageLikesProvider pageLikesProvider,
      CreateCommentProvider createCommentProvider, CommentsLikeProvider likeCommentProvider) {
    return new NotificationCommentHelper(context, pageActionsProvider, pageLikesProvider, createCommentProvider, likeCommentProvider);
  }
}
