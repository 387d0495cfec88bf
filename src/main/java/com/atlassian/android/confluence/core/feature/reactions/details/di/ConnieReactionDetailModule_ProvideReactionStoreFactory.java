/*
 * Exposes ConnieReactionDetailModule.provideReactionStore to Dagger as a Factory of
 * ReactionDetailStore: get() takes a ConnieReactionDetailStore from its provider and passes it,
 * with the held module, to the static provideReactionStore, which lets the module return it as the
 * ReactionDetailStore type.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di;

import com.atlassian.android.confluence.core.feature.reactions.details.store.ConnieReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnieReactionDetailModule_ProvideReactionStoreFactory implements Factory<ReactionDetailStore> {
  private final ConnieReactionDetailModule module;

  private final Provider<ConnieReactionDetailStore> implProvider;

  public ConnieReactionDetailModule_ProvideReactionStoreFactory(
      ConnieReactionDetailModule module, Provider<ConnieReactionDetailStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReactionDetailStore get() {
    return provideReactionStore(module, implProvider.get());
  }

  public static ConnieReactionDetailModule_ProvideReactionStoreFactory create(
      ConnieReactionDetailModule module, Provider<ConnieReactionDetailStore> implProvider) {
    return new ConnieReactionDetailModule_ProvideReactionStoreFactory(module, implProvider);
  }

  public static ReactionDetailStore provideReactionStore(ConnieReactionDetailModule instance,
      ConnieReactionDetailStore impl) {
    // A null from the module method raises a NullPointerException here, so dependants never
    // receive a null store; every get() resolves the provider and calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionStore(impl));
  }
}
