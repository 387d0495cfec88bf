/*
 * Exposes a MetadataStore through the MetadataObservable type by passing the store to
 * ViewPageModule.provideMetadataObservable. get() resolves the store and returns the module's
 * result after a null check.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMetadataObservableFactory implements Factory<MetadataObservable> {
  private final ViewPageModule module;

  private final Provider<MetadataStore> implProvider;

  public ViewPageModule_ProvideMetadataObservableFactory(ViewPageModule module,
      Provider<MetadataStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MetadataObservable get() {
    // The store is fetched from implProvider on every call. Whether each call sees the same store
    // depends on how that provider is scoped.
    return provideMetadataObservable(module, implProvider.get());
  }

  public static ViewPageModule_ProvideMetadataObservableFactory create(ViewPageModule module,
      Provider<MetadataStore> implProvider) {
    return new ViewPageModule_ProvideMetadataObservableFactory(module, implProvider);
  }

  public static MetadataObservable provideMetadataObservable(ViewPageModule instance,
      MetadataStore impl) {
    // A null observable from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMetadataObservable(impl));
  }
}
