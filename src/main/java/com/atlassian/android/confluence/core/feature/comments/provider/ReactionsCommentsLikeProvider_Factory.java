/*
 * Builds ReactionsCommentsLikeProvider for Dagger from two dependencies, a ReactionMutationClient
 * and a ReactionAriProvider. create wraps their providers in a factory. get() resolves both and
 * passes them to newInstance, which calls the constructor, so every path to an instance runs
 * through newInstance.
 */
package com.atlassian.android.confluence.core.feature.comments.provider;

import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsCommentsLikeProvider_Factory implements Factory<ReactionsCommentsLikeProvider> {
  private final Provider<ReactionMutationClient> reactionMutationClientProvider;

  private final Provider<ReactionAriProvider> reactionAriProvider;

  public ReactionsCommentsLikeProvider_Factory(
      Provider<ReactionMutationClient> reactionMutationClientProvider,
      Provider<ReactionAriProvider> reactionAriProvider) {
    this.reactionMutationClientProvider = reactionMutationClientProvider;
    this.reactionAriProvider = reactionAriProvider;
  }

  @Override
  public ReactionsCommentsLikeProvider get() {
    // Both providers are resolved on every call and nothing is cached here, so each get() yields a
    // new ReactionsCommentsLikeProvider.
    return newInstance(reactionMutationClientProvider.get(), reactionAriProvider.get());
  }

  public static ReactionsCommentsLikeProvider_Factory create(
      Provider<ReactionMutationClient> reactionMutationClientProvider,
      Provider<ReactionAriProvider> reactionAriProvider) {
    return new ReactionsCommentsLikeProvider_Factory(reactionMutationClientProvider, reactionAriProvider);
  }

  /**
   * Usable without providers when the caller already holds both dependencies.
   */
  public static ReactionsCommentsLikeProvider newInstance(
      ReactionMutationClient reactionMutationClient, ReactionAriProvider reactionAriProvider) {
    return new ReactionsCommentsLikeProvider(reactionMutationClient, reactionAriProvider);
  }
}
