/*
 * Supplies the LikeContract.PageLikesProvider by passing three inputs to
 * PageAccountModule.providePageLikesProvider: a DefaultPageLikesProvider, a
 * ReactionPageLikeProvider and a flag. The flag arrives as a Provider<Boolean> and is unboxed to a
 * primitive before the call. The module receives all three, and its result is returned only after
 * a null check.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.reactions.ReactionPageLikeProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageLikesProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAccountModule_ProvidePageLikesProviderFactory implements Factory<LikeContract.PageLikesProvider> {
  private final PageAccountModule module;

  private final Provider<DefaultPageLikesProvider> implProvider;

  private final Provider<ReactionPageLikeProvider> reactionsProvider;

  /**
   * The boxed flag is passed on as enableReactions; a null Boolean would throw a
   * NullPointerException when booleanValue is called in get.
   */
  private final Provider<Boolean> enableReactionsProvider;

  public PageAccountModule_ProvidePageLikesProviderFactory(
      PageAccountModule module,
      Provider<DefaultPageLikesProvider> implProvider,
      Provider<ReactionPageLikeProvider> reactionsProvider,
      Provider<Boolean> enableReactionsProvider) {
    this.module = module;
    this.implProvider = implProvider;
    this.reactionsProvider = reactionsProvider;
    this.enableReactionsProvider = enableReactionsProvider;
  }

  @Override
  public LikeContract.PageLikesProvider get() {
    // Both implementations are fetched on every call, whatever the flag's value, because all three
    // providers are resolved before the module method runs.
    return providePageLikesProvider(
        module, implProvider.get(), reactionsProvider.get(), enableReactionsProvider.get().booleanValue());
  }

  public static PageAccountModule_ProvidePageLikesProviderFactory create(
      PageAccountModule module,
      Provider<DefaultPageLikesProvider> implProvider,
      Provider<ReactionPageLikeProvider> reactionsProvider,
      Provider<Boolean> enableReactionsProvider) {
    return new PageAccountModule_ProvidePageLikesProviderFactory(
        module, implProvider, reactionsProvider, enableReactionsProvider);
  }

  /**
   * Lets callers that already hold the resolved values skip the Provider wrappers.
   */
  public static LikeContract.PageLikesProvider providePageLikesProvider(
      PageAccountModule module,
      DefaultPageLikesProvider impl,
      ReactionPageLikeProvider reactions,
      boolean enableReactions) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        module.providePageLikesProvider(impl, reactions, enableReactions));
  }
}
