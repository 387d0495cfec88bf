/*
 * Supplies the CoroutineReactionService binding from a ConnieReactionService, via
 * ReactionsModule.provideCoroutineReactionService. The same implementation type also backs the
 * ReactionService factory further down. Whether both bindings share one object depends on how the
 * ConnieReactionService provider is scoped.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.android.confluence.core.feature.reactions.CoroutineReactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsModule_ProvideCoroutineReactionServiceFactory implements Factory<CoroutineReactionService> {
  private final ReactionsModule module;

  private final Provider<ConnieReactionService> implProvider;

  public ReactionsModule_ProvideCoroutineReactionServiceFactory(ReactionsModule module,
      Provider<ConnieReactionService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Fetches the implementation on each call, then applies the module method to it.
   */
  @Override
  public CoroutineReactionService get() {
    return provideCoroutineReactionService(module, implProvider.get());
  }

  public static ReactionsModule_ProvideCoroutineReactionServiceFactory create(
      ReactionsModule module, Provider<ConnieReactionService> implProvider) {
    return new ReactionsModule_ProvideCoroutineReactionServiceFactory(module, implProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null.
   */
  public static CoroutineReactionService provideCoroutineReactionService(ReactionsModule instance,
      ConnieReactionService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineReactionService(impl));
  }
}
