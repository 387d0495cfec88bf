/*
 * Supplies the ReactionAriProvider binding by passing a DefaultReactionAriProvider from its
 * provider through ReactionsAccountModule.provideReactionAriProvider. Consumers see only the
 * ReactionAriProvider interface.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.DefaultReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsAccountModule_ProvideReactionAriProviderFactory implements Factory<ReactionAriProvider> {
  private final ReactionsAccountModule module;

  private final Provider<DefaultReactionAriProvider> implProvider;

  public ReactionsAccountModule_ProvideReactionAriProviderFactory(ReactionsAccountModule module,
      Provider<DefaultReactionAriProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * The implementation is fetched here, not in the constructor. A DefaultReactionAriProvider is
   * created only once the binding is first requested, and again on each later request unless its
   * provider is scoped.
   */
  @Override
  public ReactionAriProvider get() {
    return provideReactionAriProvider(module, implProvider.get());
  }

  public static ReactionsAccountModule_ProvideReactionAriProviderFactory create(
      ReactionsAccountModule module, Provider<DefaultReactionAriProvider> implProvider) {
    return new ReactionsAccountModule_ProvideReactionAriProviderFactory(module, implProvider);
  }

  /**
   * A null returned by the module method becomes a NullPointerException here rather than a null
   * injection.
   */
  public static ReactionAriProvider provideReactionAriProvider(ReactionsAccountModule instance,
      DefaultReactionAriProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideReactionAriProvider(impl));
  }
}
