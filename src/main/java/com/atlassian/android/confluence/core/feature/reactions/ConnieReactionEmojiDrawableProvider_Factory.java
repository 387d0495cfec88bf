/*
 * Builds ConnieReactionEmojiDrawableProvider objects from a site emoji loader and a coroutine
 * scope, each pulled from its own Provider. get() resolves both Providers on every call and passes
 * the results to newInstance, so each call yields a new object.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ConnieReactionEmojiDrawableProvider_Factory implements Factory<ConnieReactionEmojiDrawableProvider> {
  private final Provider<SiteEmojiLoader> siteEmojiLoaderProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ConnieReactionEmojiDrawableProvider_Factory(Provider<SiteEmojiLoader> siteEmojiLoaderProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.siteEmojiLoaderProvider = siteEmojiLoaderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ConnieReactionEmojiDrawableProvider get() {
    // The loader is fetched before the scope, matching the constructor's parameter order. Whether
    // repeated calls share the same loader or scope depends on how the supplied Providers are
    // bound.
    return newInstance(siteEmojiLoaderProvider.get(), scopeProvider.get());
  }

  public static ConnieReactionEmojiDrawableProvider_Factory create(
      Provider<SiteEmojiLoader> siteEmojiLoaderProvider, Provider<CoroutineScope> scopeProvider) {
    return new ConnieReactionEmojiDrawableProvider_Factory(siteEmojiLoaderProvider, scopeProvider);
  }

  public static ConnieReactionEmojiDrawableProvider newInstance(SiteEmojiLoader siteEmojiLoader,
      CoroutineScope scope) {
    return new ConnieReactionEmojiDrawableProvider(siteEmojiLoader, scope);
  }
}
