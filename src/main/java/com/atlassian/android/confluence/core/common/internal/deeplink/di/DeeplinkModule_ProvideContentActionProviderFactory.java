/*
 * Produces a ContentActionProvider by passing a resolved AtlassianURLShortener to the
 * provideContentActionProvider method of a stored DeeplinkModule. The module instance is fixed at
 * construction, while the shortener is fetched from its Provider on every get().
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di;

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;
import com.atlassian.android.urlshortener.AtlassianURLShortener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkModule_ProvideContentActionProviderFactory implements Factory<ContentActionProvider> {
  private final DeeplinkModule module;

  private final Provider<AtlassianURLShortener> atlassianURLShortenerProvider;

  public DeeplinkModule_ProvideContentActionProviderFactory(DeeplinkModule module,
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider) {
    this.module = module;
    this.atlassianURLShortenerProvider = atlassianURLShortenerProvider;
  }

  @Override
  public ContentActionProvider get() {
    return provideContentActionProvider(module, atlassianURLShortenerProvider.get());
  }

  public static DeeplinkModule_ProvideContentActionProviderFactory create(DeeplinkModule module,
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider) {
    return new DeeplinkModule_ProvideContentActionProviderFactory(module, atlassianURLShortenerProvider);
  }

  public static ContentActionProvider provideContentActionProvider(DeeplinkModule module,
      AtlassianURLShortener atlassianURLShortener) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // passed on to whatever depends on ContentActionProvider.
    return Preconditions.checkNotNullFromProvides(module.provideContentActionProvider(atlassianURLShortener));
  }
}
