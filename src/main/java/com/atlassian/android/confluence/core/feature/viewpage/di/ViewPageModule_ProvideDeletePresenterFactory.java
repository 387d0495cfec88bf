/*
 * Supplies a DeletePresenter to the Dagger object graph by forwarding to
 * ViewPageModule.provideDeletePresenter. One module and seven providers are stored at
 * construction. Each get call resolves all seven providers in parameter order and passes the
 * values through the static provideDeletePresenter, which calls the module and refuses a null
 * result. No presenter is cached here, so each get call produces whatever the module method
 * returns on that call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePageLauncher;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideDeletePresenterFactory implements Factory<DeletePresenter> {
  /**
   * Held by reference and reused on every get call; the presenter itself is created inside its
   * provideDeletePresenter method.
   */
  private final ViewPageModule module;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<ViewPageAnalytics> analyticsProvider;

  /**
   * Unlike DeletePagePresenter's factory, this one receives a DeletePageLauncher rather than a
   * delete use case and schedulers, so the module method builds the presenter around the launcher.
   */
  private final Provider<DeletePageLauncher> deletePageLauncherProvider;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  public ViewPageModule_ProvideDeletePresenterFactory(ViewPageModule module,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ViewPageAnalytics> analyticsProvider,
      Provider<DeletePageLauncher> deletePageLauncherProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
    this.module = module;
    this.metadataStoreProvider = metadataStoreProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.deletePageLauncherProvider = deletePageLauncherProvider;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
  }

  @Override
  public DeletePresenter get() {
    // Dependencies are fetched afresh on each call, in the listed order, right before the module
    // method runs.
    return provideDeletePresenter(
        module,
        metadataStoreProvider.get(),
        loadingStateStoreProvider.get(),
        compositeDisposablesProvider.get(),
        errorDispatcherProvider.get(),
        analyticsProvider.get(),
        deletePageLauncherProvider.get(),
        viewCreationNotifierProvider.get());
  }

  /**
   * Static alternative to the constructor; the eight arguments must keep this order because the
   * constructor assigns them by position.
   */
  public static ViewPageModule_ProvideDeletePresenterFactory create(ViewPageModule module,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ViewPageAnalytics> analyticsProvider,
      Provider<DeletePageLauncher> deletePageLauncherProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
    return new ViewPageModule_ProvideDeletePresenterFactory(module, metadataStoreProvider, loadingStateStoreProvider, compositeDisposablesProvider, errorDispatcherProvider, analyticsProvider, deletePageLauncherProvider, viewCreationNotifierProvider);
  }

  /**
   * Builds the presenter from already-resolved dependencies, so callers can skip the providers
   * entirely.
   */
  public static DeletePresenter provideDeletePresenter(ViewPageModule instance,
      MetadataStore metadataStore, LoadingStateStore loadingStateStore,
      CompositeDisposables compositeDisposables, ErrorDispatcher errorDispatcher,
      ViewPageAnalytics analytics, DeletePageLauncher deletePageLauncher,
      ViewCreationNotifier viewCreationNotifier) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // injected into the view-page screen.
    return Preconditions.checkNotNullFromProvides(instance.provideDeletePresenter(metadataStore, loadingStateStore, compositeDisposables, errorDispatcher, analytics, deletePageLauncher, viewCreationNotifier));
  }
}
