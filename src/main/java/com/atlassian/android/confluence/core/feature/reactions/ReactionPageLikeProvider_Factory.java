/*
 * Creates ReactionPageLikeProvider from a ReactionMutationClient and a ReactionAriProvider, both
 * reached through Providers. get() fetches the client first and the ARI provider second, matching
 * the constructor order, and passes them to newInstance for a plain constructor call.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionPageLikeProvider_Factory implements Factory<ReactionPageLikeProvider> {
  private final Provider<ReactionMutationClient> reactionMutationClientProvider;

  /**
   * Although it is named like the dependency, this field holds a Provider of ReactionAriProvider,
   * and get() must be called on it to reach the actual object.
   */
  private final Provider<ReactionAriProvider> reactionAriProvider;

  public ReactionPageLikeProvider_Factory(
      Provider<ReactionMutationClient> reactionMutationClientProvider,
      Provider<ReactionAriProvider> reactionAriProvider) {
    this.reactionMutationClientProvider = reactionMutationClientProvider;
    this.reactionAriProvider = reactionAriProvider;
  }

  @Override
  public ReactionPageLikeProvider get() {
    // A new ReactionPageLikeProvider is built on each call.
    return newInstance(reactionMutationClientProvider.get(), reactionAriProvider.get());
  }

  public static ReactionPageLikeProvider_Factory create(
      Provider<ReactionMutationClient> reactionMutationClientProvider,
      Provider<ReactionAriProvider> reactionAriProvider) {
    return new ReactionPageLikeProvider_Factory(reactionMutationClientProvider, reactionAriProvider);
  }

  public static ReactionPageLikeProvider newInstance(ReactionMutationClient reactionMutationClient,
      ReactionAriProvider reactionAriProvider) {
    return new ReactionPageLikeProvider(reactionMutationClient, reactionAriProvider);
  }
}
