/*
 * Supplies the MetadataProvider binding through PageMetadataModule. get asks implProvider for a
 * DefaultMetadataProvider, then passes it with the module instance to the static
 * provideMetadataProvider, which calls the module's method and returns that method's result as the
 * interface value.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.di;

import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageMetadataModule_ProvideMetadataProviderFactory implements Factory<MetadataProvider> {
  private final PageMetadataModule module;

  private final Provider<DefaultMetadataProvider> implProvider;

  public PageMetadataModule_ProvideMetadataProviderFactory(PageMetadataModule module,
      Provider<DefaultMetadataProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MetadataProvider get() {
    return provideMetadataProvider(module, implProvider.get());
  }

  public static PageMetadataModule_ProvideMetadataProviderFactory create(PageMetadataModule module,
      Provider<DefaultMetadataProvider> implProvider) {
    return new PageMetadataModule_ProvideMetadataProviderFactory(module, implProvider);
  }

  public static MetadataProvider provideMetadataProvider(PageMetadataModule module,
      DefaultMetadataProvider impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here during injection rather than later where the provider is used.
    return Preconditions.checkNotNullFromProvides(module.provideMetadataProvider(impl));
  }
}
