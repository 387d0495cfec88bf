/*
 * Supplies ArchivedPageBannerPresenter by calling ViewPageModule.provideArchivedBannerView with a
 * ViewCreationNotifier, a MetadataStore, a LoadingStateStore and a CompositeDisposables. The four
 * providers are kept from construction and resolved only in get(). get() then forwards the values
 * to the static helper, which rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.archived.ArchivedPageBannerPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideArchivedBannerViewFactory implements Factory<ArchivedPageBannerPresenter> {
  private final ViewPageModule module;

  /**
   * ViewCreationNotifier needs no import because it lives in this same di package.
   */
  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public ViewPageModule_ProvideArchivedBannerViewFactory(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  /**
   * Resolves the notifier, metadata store, loading state store and disposables in that order, each
   * on every call, then delegates to the module.
   */
  @Override
  public ArchivedPageBannerPresenter get() {
    return provideArchivedBannerView(module, viewCreationNotifierProvider.get(), metadataStoreProvider.get(), loadingStateStoreProvider.get(), compositeDisposablesProvider.get());
  }

  /**
   * Argument order must match the constructor. The four providers have distinct types, so a
   * mismatch fails to compile rather than swapping values.
   */
  public static ViewPageModule_ProvideArchivedBannerViewFactory create(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new ViewPageModule_ProvideArchivedBannerViewFactory(module, viewCreationNotifierProvider, metadataStoreProvider, loadingStateStoreProvider, compositeDisposablesProvider);
  }

  /**
   * Static so the presenter can be built from ready values. A null from the module becomes a
   * NullPointerException with the message below.
   */
  public static ArchivedPageBannerPresenter provideArchivedBannerView(ViewPageModule instance,
      ViewCreationNotifier viewCreationNotifier, MetadataStore metadataStore,
      LoadingStateStore loadingStateStore, CompositeDisposables compositeDisposables) {
    return Preconditions.checkNotNull(instance.provideArchivedBannerView(viewCreationNotifier, metadataStore, loadingStateStore, compositeDisposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
