/*
 * Supplies a ReactionViewModel by resolving a ReactionService and a ReactionEmojiDrawableProvider,
 * then handing both to ReactionsModule.provideViewModel. It depends on the interface bindings, not
 * on concrete classes, so whichever implementations those bindings map to are what the view model
 * receives.
 */
package com.atlassian.android.confluence.core.feature.reactions.di;

import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider;
import com.atlassian.mobilekit.module.reactions.ReactionService;
import com.atlassian.mobilekit.module.reactions.ReactionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactionsModule_ProvideViewModelFactory implements Factory<ReactionViewModel> {
  private final ReactionsModule module;

  private final Provider<ReactionService> reactionServiceProvider;

  /**
   * Holds the provider for the emoji drawable binding. The field name drops the word "Provider",
   * so it is easy to mistake for the drawable provider itself.
   */
  private final Provider<ReactionEmojiDrawableProvider> reactionEmojiDrawableProvider;

  public ReactionsModule_ProvideViewModelFactory(ReactionsModule module,
      Provider<ReactionService> reactionServiceProvider,
      Provider<ReactionEmojiDrawableProvider> reactionEmojiDrawableProvider) {
    this.module = module;
    this.reactionServiceProvider = reactionServiceProvider;
    this.reactionEmojiDrawableProvider = reactionEmojiDrawableProvider;
  }

  /**
   * Resolves the service first and the drawable provider second, then builds the view model. Each
   * call yields whatever the module returns, with no caching here.
   */
  @Override
  public ReactionViewModel get() {
    return provideViewModel(module, reactionServiceProvider.get(), reactionEmojiDrawableProvider.get());
  }

  public static ReactionsModule_ProvideViewModelFactory create(ReactionsModule module,
      Provider<ReactionService> reactionServiceProvider,
      Provider<ReactionEmojiDrawableProvider> reactionEmojiDrawableProvider) {
    return new ReactionsModule_ProvideViewModelFactory(module, reactionServiceProvider, reactionEmojiDrawableProvider);
  }

  /**
   * Argument order must match ReactionsModule.provideViewModel. A null result throws
   * NullPointerException through checkNotNullFromProvides.
   */
  public static ReactionViewModel provideViewModel(ReactionsModule instance,
      ReactionService reactionService, ReactionEmojiDrawableProvider reactionEmojiDrawableProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(reactionService, reactionEmojiDrawableProvider));
  }
}
