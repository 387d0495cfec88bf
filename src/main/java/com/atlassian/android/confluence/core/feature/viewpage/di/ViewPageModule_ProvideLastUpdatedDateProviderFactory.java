/*
 * Binds MetadataLastUpdatedDateProvider in the Dagger graph to whatever ViewPageModule builds from
 * a DefaultMetadataProvider. get() resolves the DefaultMetadataProvider through implProvider first
 * and then hands it to the module, so the module never looks up its own dependency. Nothing is
 * cached here; any scoping comes from the provider passed in.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.provider.MetadataLastUpdatedDateProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideLastUpdatedDateProviderFactory implements Factory<MetadataLastUpdatedDateProvider> {
  private final ViewPageModule module;

  private final Provider<DefaultMetadataProvider> implProvider;

  public ViewPageModule_ProvideLastUpdatedDateProviderFactory(ViewPageModule module,
      Provider<DefaultMetadataProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MetadataLastUpdatedDateProvider get() {
    return provideLastUpdatedDateProvider(module, implProvider.get());
  }

  public static ViewPageModule_ProvideLastUpdatedDateProviderFactory create(ViewPageModule module,
      Provider<DefaultMetadataProvider> implProvider) {
    return new ViewPageModule_ProvideLastUpdatedDateProviderFactory(module, implProvider);
  }

  public static MetadataLastUpdatedDateProvider provideLastUpdatedDateProvider(ViewPageModule instance,
      DefaultMetadataProvider impl) {
    // Throws NullPointerException if the module returns null for this interface, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLastUpdatedDateProvider(impl));
  }
}
