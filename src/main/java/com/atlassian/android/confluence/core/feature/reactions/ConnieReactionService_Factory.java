/*
 * Assembles ConnieReactionService from six dependencies: a coroutine scope, a reaction store,
 * content and mutation network clients, an error dispatcher and an experience tracker. The
 * constructor only keeps the six Providers, and nothing is resolved until get() runs. get() then
 * pulls one value from each Provider in a fixed order and hands them to newInstance, which calls
 * the service constructor directly.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionContentClient;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ConnieReactionService_Factory implements Factory<ConnieReactionService> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ReactionStore> reactionStoreProvider;

  private final Provider<ReactionContentClient> reactionContentClientProvider;

  private final Provider<ReactionMutationClient> reactionMutationClientProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * The Providers are stored without being called, so building the factory creates no dependency
   * until get().
   */
  public ConnieReactionService_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<ReactionStore> reactionStoreProvider,
      Provider<ReactionContentClient> reactionContentClientProvider,
      Provider<ReactionMutationClient> reactionMutationClientProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.scopeProvider = scopeProvider;
    this.reactionStoreProvider = reactionStoreProvider;
    this.reactionContentClientProvider = reactionContentClientProvider;
    this.reactionMutationClientProvider = reactionMutationClientProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public ConnieReactionService get() {
    // Each call resolves all six Providers anew and returns a distinct service, so callers that
    // want one shared service must cache it or bind it in a scope.
    return newInstance(scopeProvider.get(), reactionStoreProvider.get(),
        reactionContentClientProvider.get(), reactionMutationClientProvider.get(),
        errorDispatcherProvider.get(), experienceTrackerProvider.get());
  }

  /**
   * This static entry point does the same as the constructor.
   */
  public static ConnieReactionService_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<ReactionStore> reactionStoreProvider,
      Provider<ReactionContentClient> reactionContentClientProvider,
      Provider<ReactionMutationClient> reactionMutationClientProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new ConnieReactionService_Factory(scopeProvider, reactionStoreProvider, reactionContentClientProvider, reactionMutationClientProvider, errorDispatcherProvider, experienceTrackerProvider);
  }

  /**
   * Bypasses the Providers, so a caller that already holds the six dependencies can build the
   * service directly.
   */
  public static ConnieReactionService newInstance(CoroutineScope scope, ReactionStore reactionStore,
      ReactionContentClient reactionContentClient, ReactionMutationClient reactionMutationClient,
      ErrorDispatcher errorDispatcher, ExperienceTracker experienceTracker) {
    return new ConnieReactionService(scope, reactionStore, reactionContentClient, reactionMutationClient, errorDispatcher, experienceTracker);
  }
}
