/*
 * Builds a ViewPageGetAnalyticsAttributeUseCase on demand. It pulls a MetadataStore, a
 * PageIdProvider and a PageBodyStore from their Providers and hands them to the matching method on
 * ViewPageModule. get() fetches the three dependencies in that order and then calls the static
 * provide method, which rejects a null result from the module. The resulting type is the one the
 * track-events logger factory in this package takes as its first dependency.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageGetAnalyticsAttributeUseCaseFactory implements Factory<ViewPageGetAnalyticsAttributeUseCase> {
  /**
   * Module whose provideViewPageGetAnalyticsAttributeUseCase method does the actual construction.
   * It is not null-checked here, so a null module fails only when get() runs.
   */
  private final ViewPageModule module;

  private final Provider<MetadataStore> metadataStoreProvider;

  /**
   * Holds a Provider of PageIdProvider objects, so calling get() on this field yields a
   * PageIdProvider, not a page id.
   */
  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<PageBodyStore> pageBodyStoreProvider;

  public ViewPageModule_ProvideViewPageGetAnalyticsAttributeUseCaseFactory(
      ViewPageModule module,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<PageBodyStore> pageBodyStoreProvider) {
    this.module = module;
    this.metadataStoreProvider = metadataStoreProvider;
    this.pageIdProvider = pageIdProvider;
    this.pageBodyStoreProvider = pageBodyStoreProvider;
  }

  @Override
  public ViewPageGetAnalyticsAttributeUseCase get() {
    return provideViewPageGetAnalyticsAttributeUseCase(module, metadataStoreProvider.get(), pageIdProvider.get(), pageBodyStoreProvider.get());
  }

  public static ViewPageModule_ProvideViewPageGetAnalyticsAttributeUseCaseFactory create(
      ViewPageModule module,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<PageBodyStore> pageBodyStoreProvider) {
    return new ViewPageModule_ProvideViewPageGetAnalyticsAttributeUseCaseFactory(module, metadataStoreProvider, pageIdProvider, pageBodyStoreProvider);
  }

  public static ViewPageGetAnalyticsAttributeUseCase provideViewPageGetAnalyticsAttributeUseCase(
      ViewPageModule instance,
      MetadataStore metadataStore,
      PageIdProvider pageIdProvider,
      PageBodyStore pageBodyStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageGetAnalyticsAttributeUseCase(metadataStore, pageIdProvider, pageBodyStore));
  }
}
