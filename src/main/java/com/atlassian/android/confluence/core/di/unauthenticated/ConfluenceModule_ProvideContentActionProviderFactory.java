/*
 * Supplies a ContentActionProvider to a Dagger object graph: each get() call pulls a URL shortener
 * from its injected provider and passes it to the module's provideContentActionProvider, failing
 * fast when the module returns null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;
import com.atlassian.android.urlshortener.AtlassianURLShortener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideContentActionProviderFactory implements Factory<ContentActionProvider> {
  private final ConfluenceModule module;

  private final Provider<AtlassianURLShortener> atlassianURLShortenerProvider;

  public ConfluenceModule_ProvideContentActionProviderFactory(ConfluenceModule module,
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider) {
    this.module = module;
    this.atlassianURLShortenerProvider = atlassianURLShortenerProvider;
  }

  @Override
  public ContentActionProvider get() {
    // The shortener is fetched on every call rather than held in a field, so whether calls share
    // one shortener depends on the scope of the bound Provider.
    return provideContentActionProvider(module, atlassianURLShortenerProvider.get());
  }

  public static ConfluenceModule_ProvideContentActionProviderFactory create(ConfluenceModule module,
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider) {
    return new ConfluenceModule_ProvideContentActionProviderFactory(module, atlassianURLShortenerProvider);
  }

  public static ContentActionProvider provideContentActionProvider(ConfluenceModule instance,
      AtlassianURLShortener atlassianURLShortener) {
    // A null from the module throws a NullPointerException carrying this message, instead of
    // injecting null into dependents.
    return Preconditions.checkNotNull(instance.provideContentActionProvider(atlassianURLShortener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
