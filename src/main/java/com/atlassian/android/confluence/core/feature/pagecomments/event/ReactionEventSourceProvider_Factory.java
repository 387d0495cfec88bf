/*
 * Produces ReactionEventSourceProvider objects for Dagger, from providers of a
 * PageReactionAriProvider, a ReactionStore and a boxed Boolean flag. get pulls one value from each
 * provider and passes them to newInstance, which takes the flag as a primitive boolean. create
 * builds the factory from the three providers.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event;

import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionEventSourceProvider_Factory implements Factory<ReactionEventSourceProvider> {
  private final Provider<PageReactionAriProvider> pageReactionAriProvider;

  private final Provider<ReactionStore> reactionStoreProvider;

  private final Provider<Boolean> enableReactionsProvider;

  public ReactionEventSourceProvider_Factory(
      Provider<PageReactionAriProvider> pageReactionAriProvider,
      Provider<ReactionStore> reactionStoreProvider,
      Provider<Boolean> enableReactionsProvider) {
    this.pageReactionAriProvider = pageReactionAriProvider;
    this.reactionStoreProvider = reactionStoreProvider;
    this.enableReactionsProvider = enableReactionsProvider;
  }

  @Override
  public ReactionEventSourceProvider get() {
    // enableReactionsProvider returns a Boolean that is unboxed to boolean when passed to
    // newInstance. If that provider returns null, a NullPointerException is thrown before the
    // constructor runs.
    return newInstance(pageReactionAriProvider.get(), reactionStoreProvider.get(), enableReactionsProvider.get());
  }

  public static ReactionEventSourceProvider_Factory create(
      Provider<PageReactionAriProvider> pageReactionAriProvider,
      Provider<ReactionStore> reactionStoreProvider,
      Provider<Boolean> enableReactionsProvider) {
    return new ReactionEventSourceProvider_Factory(pageReactionAriProvider, reactionStoreProvider, enableReactionsProvider);
  }

  public static ReactionEventSourceProvider newInstance(
      PageReactionAriProvider pageReactionAriProvider, ReactionStore reactionStore,
      boolean enableReactions) {
    // Each call builds a new ReactionEventSourceProvider, so the flag value is fixed at
    // construction time for that instance.
    return new ReactionEventSourceProvider(pageReactionAriProvider, reactionStore, enableReactions);
  }
}
