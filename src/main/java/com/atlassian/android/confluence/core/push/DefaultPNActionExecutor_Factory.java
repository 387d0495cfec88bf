/*
 * Builds DefaultPNActionExecutor for Dagger from page actions, page likes, comment creation and
 * comment like providers, plus an Android Context. Each dependency stays behind its own Provider
 * until get() runs. get() then resolves them in constructor order and forwards the values to
 * newInstance, which calls the executor's constructor. create is a static wrapper over the public
 * constructor.
 */
package com.atlassian.android.confluence.core.push;

import android.content.Context;

import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPNActionExecutor_Factory implements Factory<DefaultPNActionExecutor> {
  private final Provider<PageActionsProvider> pageActionsProvider;

  /**
   * Typed as the nested LikeContract.PageLikesProvider interface, unlike the other feature
   * dependencies, which are top-level provider types.
   */
  private final Provider<LikeContract.PageLikesProvider> pageLikesProvider;

  private final Provider<CreateCommentProvider> createCommentProvider;

  /**
   * The field is named likeCommentProvider but its type is CommentsLikeProvider. The constructor
   * and newInstance both take it fourth, after the comment creator.
   */
  private final Provider<CommentsLikeProvider> likeCommentProvider;

  private final Provider<Context> contextProvider;

  public DefaultPNActionExecutor_Factory(Provider<PageActionsProvider> pageActionsProvider,
      Provider<LikeContract.PageLikesProvider> pageLikesProvider,
      Provider<CreateCommentProvider> createCommentProvider,
      Provider<CommentsLikeProvider> likeCommentProvider, Provider<Context> contextProvider) {
    this.pageActionsProvider = pageActionsProvider;
    this.pageLikesProvider = pageLikesProvider;
    this.createCommentProvider = createCommentProvider;
    this.likeCommentProvider = likeCommentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultPNActionExecutor get() {
    // The five providers are read on each call, so every get() returns a new executor.
    return newInstance(pageActionsProvider.get(), pageLikesProvider.get(), createCommentProvider.get(), likeCommentProvider.get(), contextProvider.get());
  }

  public static DefaultPNActionExecutor_Factory create(
      Provider<PageActionsProvider> pageActionsProvider,
      Provider<LikeContract.PageLikesProvider> pageLikesProvider,
      Provider<CreateCommentProvider> createCommentProvider,
      Provider<CommentsLikeProvider> likeCommentProvider, Provider<Context> contextProvider) {
    return new DefaultPNActionExecutor_Factory(pageActionsProvider, pageLikesProvider, createCommentProvider, likeCommentProvider, contextProvider);
  }

  public static DefaultPNActionExecutor newInstance(PageActionsProvider pageActionsProvider,
      LikeContract.PageLikesProvider pageLikesProvider, CreateCommentProvider createCommentProvider,
      CommentsLikeProvider likeCommentProvider, Context context) {
    return new DefaultPNActionExecutor(pageActionsProvider, pageLikesProvider, createCommentProvider, likeCommentProvider, context);
  }
}
