/*
 * Builds the CreatePageMenuPresenter for the view page from seven collaborators: the disposables
 * container, the error dispatcher, the page id source, a ViewCreationNotifier, the loading-state
 * and metadata stores, and the view-page analytics. get() resolves each from its provider and
 * passes them in order to ViewPageModule.provideCreatePageMenuPresenter, returning the non-null
 * presenter it builds.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideCreatePageMenuPresenterFactory implements Factory<CreatePageMenuPresenter> {
  private final ViewPageModule module;

  /**
   * The presenter receives the CompositeDisposables bound in this graph. If that binding is
   * shared, it gets the same instance that other view-page components receive.
   */
  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  /**
   * The loading-state and metadata stores are resolved separately. The presenter works against the
   * same store instances other consumers see only when those bindings are scoped.
   */
  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<ViewPageAnalytics> viewPageAnalyticsProvider;

  public ViewPageModule_ProvideCreatePageMenuPresenterFactory(ViewPageModule module,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider) {
    this.module = module;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.pageIdProvider = pageIdProvider;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.viewPageAnalyticsProvider = viewPageAnalyticsProvider;
  }

  @Override
  public CreatePageMenuPresenter get() {
    // All seven providers are called eagerly, left to right, before the module method runs. If any
    // one of them fails, no presenter is created.
    return provideCreatePageMenuPresenter(module, compositeDisposablesProvider.get(), errorDispatcherProvider.get(), pageIdProvider.get(), viewCreationNotifierProvider.get(), loadingStateStoreProvider.get(), metadataStoreProvider.get(), viewPageAnalyticsProvider.get());
  }

  public static ViewPageModule_ProvideCreatePageMenuPresenterFactory create(ViewPageModule module,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new ViewPageModule_ProvideCreatePageMenuPresenterFactory(module, compositeDisposablesProvider, errorDispatcherProvider, pageIdProvider, viewCreationNotifierProvider, loadingStateStoreProvider, metadataStoreProvider, viewPageAnalyticsProvider);
  }

  /**
   * Static entry point for callers that already hold resolved dependencies. It bypasses the
   * Provider fields entirely and only applies the null check to the module's result.
   */
  public static CreatePageMenuPresenter provideCreatePageMenuPresenter(ViewPageModule instance,
      CompositeDisposables compositeDisposables, ErrorDispatcher errorDispatcher,
      PageIdProvider pageIdProvider, ViewCreationNotifier viewCreationNotifier,
      LoadingStateStore loadingStateStore, MetadataStore metadataStore,
      ViewPageAnalytics viewPageAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePageMenuPresenter(compositeDisposables, errorDispatcher, pageIdProvider, viewCreationNotifier, loadingStateStore, metadataStore, viewPageAnalytics));
  }
}
