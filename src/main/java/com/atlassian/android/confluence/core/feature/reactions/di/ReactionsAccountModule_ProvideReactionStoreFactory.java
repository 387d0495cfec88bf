/*
 * Supplies the ReactionStore binding by fetching a RoomReactionStore and passing it through
 * ReactionsAccountModule.provideReactionStore. Callers inject only the ReactionStore interface, so
 * the concrete store can change in the module without touching them.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.RoomReactionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsAccountModule_ProvideReactionStoreFactory implements Factory<ReactionStore> {
  private final ReactionsAccountModule module;

  private final Provider<RoomReactionStore> implProvider;

  public ReactionsAccountModule_ProvideReactionStoreFactory(ReactionsAccountModule module,
      Provider<RoomReactionStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Fetches a store from implProvider on each call; whether that is one shared store or a fresh
   * one depends on its scoping.
   */
  @Override
  public ReactionStore get() {
    return provideReactionStore(module, implProvider.get());
  }

  public static ReactionsAccountModule_ProvideReactionStoreFactory create(
      ReactionsAccountModule module, Provider<RoomReactionStore> implProvider) {
    return new ReactionsAccountModule_ProvideReactionStoreFactory(module, implProvider);
  }

  /**
   * Throws NullPointerException if the module method yields null.
   */
  public static ReactionStore provideReactionStore(ReactionsAccountModule instance,
      RoomReactionStore impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideReactionStore(impl));
  }
}
