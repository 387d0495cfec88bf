/*
 * Supplies the PageMetadataProvider binding, whose types come from the viewpage body provider
 * package although this module sits under metadata. get obtains a DefaultPageMetadataProvider from
 * implProvider and passes it to the module's providePageMetadataProvider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageMetadataModule_ProvidePageMetadataProviderFactory implements Factory<PageMetadataProvider> {
  private final PageMetadataModule module;

  private final Provider<DefaultPageMetadataProvider> implProvider;

  public PageMetadataModule_ProvidePageMetadataProviderFactory(PageMetadataModule module,
      Provider<DefaultPageMetadataProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageMetadataProvider get() {
    // The impl is fetched on every get call; whether that yields a fresh or a shared
    // DefaultPageMetadataProvider depends on how implProvider was built.
    return providePageMetadataProvider(module, implProvider.get());
  }

  public static PageMetadataModule_ProvidePageMetadataProviderFactory create(
      PageMetadataModule module, Provider<DefaultPageMetadataProvider> implProvider) {
    return new PageMetadataModule_ProvidePageMetadataProviderFactory(module, implProvider);
  }

  public static PageMetadataProvider providePageMetadataProvider(PageMetadataModule module,
      DefaultPageMetadataProvider impl) {
    // A null result from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.providePageMetadataProvider(impl));
  }
}
