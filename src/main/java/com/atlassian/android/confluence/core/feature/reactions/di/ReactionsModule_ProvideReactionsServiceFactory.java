/*
 * Supplies the ReactionService binding by fetching a ConnieReactionService and passing it through
 * ReactionsModule.provideReactionsService. The same implementation type also backs
 * CoroutineReactionService, so the two interfaces can be served by one class.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.mobilekit.module.reactions.ReactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsModule_ProvideReactionsServiceFactory implements Factory<ReactionService> {
  private final ReactionsModule module;

  private final Provider<ConnieReactionService> implProvider;

  public ReactionsModule_ProvideReactionsServiceFactory(ReactionsModule module,
      Provider<ConnieReactionService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Fetches the service from implProvider each time it is called.
   */
  @Override
  public ReactionService get() {
    return provideReactionsService(module, implProvider.get());
  }

  public static ReactionsModule_ProvideReactionsServiceFactory create(ReactionsModule module,
      Provider<ConnieReactionService> implProvider) {
    return new ReactionsModule_ProvideReactionsServiceFactory(module, implProvider);
  }

  /**
   * Turns a null module result into a NullPointerException.
   */
  public static ReactionService provideReactionsService(ReactionsModule instance,
      ConnieReactionService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideReactionsService(impl));
  }
}
