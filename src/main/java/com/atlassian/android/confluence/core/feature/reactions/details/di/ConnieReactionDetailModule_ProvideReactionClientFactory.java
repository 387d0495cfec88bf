/*
 * Exposes ConnieReactionDetailModule.provideReactionClient to Dagger as a Factory of
 * ReactionDetailClient: get() obtains an ApolloReactionDetailClient from its provider and hands
 * it, with the held module, to the static provideReactionClient, which lets the module return that
 * implementation as the ReactionDetailClient type.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import com.atlassian.android.confluence.core.feature.reactions.details.network.ApolloReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnieReactionDetailModule_ProvideReactionClientFactory implements Factory<ReactionDetailClient> {
  private final ConnieReactionDetailModule module;

  private final Provider<ApolloReactionDetailClient> implProvider;

  public ConnieReactionDetailModule_ProvideReactionClientFactory(
      ConnieReactionDetailModule module, Provider<ApolloReactionDetailClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReactionDetailClient get() {
    return provideReactionClient(module, implProvider.get());
  }

  public static ConnieReactionDetailModule_ProvideReactionClientFactory create(
      ConnieReactionDetailModule module, Provider<ApolloReactionDetailClient> implProvider) {
    return new ConnieReactionDetailModule_ProvideReactionClientFactory(module, implProvider);
  }

  public static ReactionDetailClient provideReactionClient(ConnieReactionDetailModule instance,
      ApolloReactionDetailClient impl) {
    // A null from the module method raises a NullPointerException here rather than being handed to
    // whatever depends on ReactionDetailClient; nothing is cached between get() calls.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionClient(impl));
  }
}
