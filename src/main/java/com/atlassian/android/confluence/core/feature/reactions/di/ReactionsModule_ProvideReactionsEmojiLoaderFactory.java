/*
 * Supplies the ReactionEmojiDrawableProvider binding by fetching a
 * ConnieReactionEmojiDrawableProvider and running it through
 * ReactionsModule.provideReactionsEmojiLoader. ReactionEmojiDrawableProvider is also the type the
 * view model factory below takes as its second dependency.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider;
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsModule_ProvideReactionsEmojiLoaderFactory implements Factory<ReactionEmojiDrawableProvider> {
  private final ReactionsModule module;

  private final Provider<ConnieReactionEmojiDrawableProvider> implProvider;

  public ReactionsModule_ProvideReactionsEmojiLoaderFactory(ReactionsModule module,
      Provider<ConnieReactionEmojiDrawableProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Fetches the implementation on each call; repeated calls share one object only if implProvider
   * is scoped.
   */
  @Override
  public ReactionEmojiDrawableProvider get() {
    return provideReactionsEmojiLoader(module, implProvider.get());
  }

  public static ReactionsModule_ProvideReactionsEmojiLoaderFactory create(ReactionsModule module,
      Provider<ConnieReactionEmojiDrawableProvider> implProvider) {
    return new ReactionsModule_ProvideReactionsEmojiLoaderFactory(module, implProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ReactionEmojiDrawableProvider provideReactionsEmojiLoader(ReactionsModule instance,
      ConnieReactionEmojiDrawableProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideReactionsEmojiLoader(impl));
  }
}
