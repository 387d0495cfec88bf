/*
 * Hands a CommentsLikeProvider to Dagger by delegating to
 * CommentsModule.provideCommentsLikeProvider with an ApolloCommentProvider. get pulls that
 * dependency from its Provider at call time, then routes through the static helper, which turns a
 * null result into an error.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.ApolloCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentsLikeProviderFactory implements Factory<CommentsLikeProvider> {
  private final CommentsModule module;

  /**
   * Kept as a Provider so the ApolloCommentProvider is looked up only when get runs, not when this
   * factory is built.
   */
  private final Provider<ApolloCommentProvider> apolloCommentProvider;

  public CommentsModule_ProvideCommentsLikeProviderFactory(CommentsModule module,
      Provider<ApolloCommentProvider> apolloCommentProvider) {
    this.module = module;
    this.apolloCommentProvider = apolloCommentProvider;
  }

  @Override
  public CommentsLikeProvider get() {
    return provideCommentsLikeProvider(module, apolloCommentProvider.get());
  }

  public static CommentsModule_ProvideCommentsLikeProviderFactory create(
      CommentsModule module, Provider<ApolloCommentProvider> apolloCommentProvider) {
    return new CommentsModule_ProvideCommentsLikeProviderFactory(module, apolloCommentProvider);
  }

  public static CommentsLikeProvider provideCommentsLikeProvider(CommentsModule instance,
      ApolloCommentProvider apolloCommentProvider) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCommentsLikeProvider(apolloCommentProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
