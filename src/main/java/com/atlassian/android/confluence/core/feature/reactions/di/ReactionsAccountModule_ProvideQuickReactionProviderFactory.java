/*
 * Supplies the QuickReactionsProvider binding by fetching a ConnieQuickReactionsProvider and
 * handing it to ReactionsAccountModule.provideQuickReactionProvider, which decides what is
 * returned. The module instance is fixed when the factory is built, while the implementation is
 * fetched again on every get().
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.ConnieQuickReactionsProvider;
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsAccountModule_ProvideQuickReactionProviderFactory implements Factory<QuickReactionsProvider> {
  private final ReactionsAccountModule module;

  private final Provider<ConnieQuickReactionsProvider> implProvider;

  public ReactionsAccountModule_ProvideQuickReactionProviderFactory(ReactionsAccountModule module,
      Provider<ConnieQuickReactionsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public QuickReactionsProvider get() {
    return provideQuickReactionProvider(module, implProvider.get());
  }

  public static ReactionsAccountModule_ProvideQuickReactionProviderFactory create(
      ReactionsAccountModule module, Provider<ConnieQuickReactionsProvider> implProvider) {
    return new ReactionsAccountModule_ProvideQuickReactionProviderFactory(module, implProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null. A null
   * therefore never reaches code that injects QuickReactionsProvider.
   */
  public static QuickReactionsProvider provideQuickReactionProvider(
      ReactionsAccountModule instance, ConnieQuickReactionsProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuickReactionProvider(impl));
  }
}
