/*
 * Supplies the PageReactionAriProvider binding by fetching a DefaultPageReactionAriProvider and
 * running it through ReactionsModule.providePageReactionAriProvider. This is a separate binding
 * from the account-level ReactionAriProvider, with its own implementation type.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.DefaultPageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsModule_ProvidePageReactionAriProviderFactory implements Factory<PageReactionAriProvider> {
  private final ReactionsModule module;

  private final Provider<DefaultPageReactionAriProvider> implProvider;

  public ReactionsModule_ProvidePageReactionAriProviderFactory(ReactionsModule module,
      Provider<DefaultPageReactionAriProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * A new fetch from implProvider happens on every get(); any reuse comes from that provider's
   * scope.
   */
  @Override
  public PageReactionAriProvider get() {
    return providePageReactionAriProvider(module, implProvider.get());
  }

  public static ReactionsModule_ProvidePageReactionAriProviderFactory create(
      ReactionsModule module, Provider<DefaultPageReactionAriProvider> implProvider) {
    return new ReactionsModule_ProvidePageReactionAriProviderFactory(module, implProvider);
  }

  /**
   * Fails with NullPointerException rather than returning null from the module.
   */
  public static PageReactionAriProvider providePageReactionAriProvider(ReactionsModule instance,
      DefaultPageReactionAriProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.providePageReactionAriProvider(impl));
  }
}
