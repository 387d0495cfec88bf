/*
 * Supplies the ReactionMutationClient binding by fetching a FlightReactionMutationClient and
 * routing it through ReactionsAccountModule.provideReactionMutationClient. The static
 * provideReactionMutationClient lets callers with a resolved client get the binding without a
 * Provider.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.network.FlightReactionMutationClient;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsAccountModule_ProvideReactionMutationClientFactory implements Factory<ReactionMutationClient> {
  private final ReactionsAccountModule module;

  private final Provider<FlightReactionMutationClient> implProvider;

  public ReactionsAccountModule_ProvideReactionMutationClientFactory(
      ReactionsAccountModule module, Provider<FlightReactionMutationClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the concrete client on every call. Sharing one client across injections relies on the
   * scoping of implProvider, not on this factory.
   */
  @Override
  public ReactionMutationClient get() {
    return provideReactionMutationClient(module, implProvider.get());
  }

  public static ReactionsAccountModule_ProvideReactionMutationClientFactory create(
      ReactionsAccountModule module, Provider<FlightReactionMutationClient> implProvider) {
    return new ReactionsAccountModule_ProvideReactionMutationClientFactory(module, implProvider);
  }

  /**
   * The result is checked by checkNotNullFromProvides, which throws NullPointerException when the
   * module returns null.
   */
  public static ReactionMutationClient provideReactionMutationClient(
      ReactionsAccountModule instance, FlightReactionMutationClient impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideReactionMutationClient(impl));
  }
}
