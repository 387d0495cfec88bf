/*
 * Supplies the ReactionContentClient binding by fetching an ApolloReactionContentClient and
 * passing it through ReactionsModule.provideReactionContentClient. Code that injects
 * ReactionContentClient never depends on the Apollo-based type directly.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionContentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsModule_ProvideReactionContentClientFactory implements Factory<ReactionContentClient> {
  private final ReactionsModule module;

  private final Provider<ApolloReactionContentClient> implProvider;

  public ReactionsModule_ProvideReactionContentClientFactory(ReactionsModule module,
      Provider<ApolloReactionContentClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the concrete client lazily, on each call, not when the factory is created.
   */
  @Override
  public ReactionContentClient get() {
    return provideReactionContentClient(module, implProvider.get());
  }

  public static ReactionsModule_ProvideReactionContentClientFactory create(ReactionsModule module,
      Provider<ApolloReactionContentClient> implProvider) {
    return new ReactionsModule_ProvideReactionContentClientFactory(module, implProvider);
  }

  /**
   * The module's result is checked by checkNotNullFromProvides, which throws NullPointerException
   * on null.
   */
  public static ReactionContentClient provideReactionContentClient(ReactionsModule instance,
      ApolloReactionContentClient impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideReactionContentClient(impl));
  }
}
