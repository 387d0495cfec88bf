/*
 * Supplies an EditLauncherPresenter to the Dagger object graph by forwarding to
 * ViewPageModule.provideEditFabPresenter. The constructor or create stores one module and eight
 * providers. Each get call resolves every provider at that moment, in parameter order, and hands
 * the values to the static provideEditFabPresenter, which calls the module and rejects a null.
 * Nothing is cached, so each get call invokes the module method again.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideEditFabPresenterFactory implements Factory<EditLauncherPresenter> {
  /**
   * Held by reference and shared by all get calls; its provideEditFabPresenter method performs the
   * actual construction.
   */
  private final ViewPageModule module;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<ViewPageAnalytics> viewPageAnalyticsProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  /**
   * Alongside the metadata and loading-state stores, the presenter also receives the page body
   * store, giving it three stores supplied through separate providers.
   */
  private final Provider<PageBodyStore> pageBodyStoreProvider;

  /**
   * Only the main scheduler is passed here, unlike DeletePagePresenter's factory, which takes both
   * an io and a main scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public ViewPageModule_ProvideEditFabPresenterFactory(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<PageIdProvider> pageIdProvider, Provider<PageBodyStore> pageBodyStoreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.viewPageAnalyticsProvider = viewPageAnalyticsProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.pageIdProvider = pageIdProvider;
    this.pageBodyStoreProvider = pageBodyStoreProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public EditLauncherPresenter get() {
    // Every provider is queried on each call in declaration order, so a provider that returns new
    // objects gives each presenter fresh dependencies.
    return provideEditFabPresenter(
        module,
        viewCreationNotifierProvider.get(),
        metadataStoreProvider.get(),
        loadingStateStoreProvider.get(),
        viewPageAnalyticsProvider.get(),
        compositeDisposablesProvider.get(),
        pageIdProvider.get(),
        pageBodyStoreProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Static alternative to the constructor; the arguments are taken and forwarded in the same
   * order.
   */
  public static ViewPageModule_ProvideEditFabPresenterFactory create(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<PageIdProvider> pageIdProvider, Provider<PageBodyStore> pageBodyStoreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ViewPageModule_ProvideEditFabPresenterFactory(module, viewCreationNotifierProvider, metadataStoreProvider, loadingStateStoreProvider, viewPageAnalyticsProvider, compositeDisposablesProvider, pageIdProvider, pageBodyStoreProvider, mainSchedulerProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so a caller can build the presenter without
   * going through any provider.
   */
  public static EditLauncherPresenter provideEditFabPresenter(ViewPageModule instance,
      ViewCreationNotifier viewCreationNotifier, MetadataStore metadataStore,
      LoadingStateStore loadingStateStore, ViewPageAnalytics viewPageAnalytics,
      CompositeDisposables compositeDisposables, PageIdProvider pageIdProvider,
      PageBodyStore pageBodyStore, Scheduler mainScheduler) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideEditFabPresenter(viewCreationNotifier, metadataStore, loadingStateStore, viewPageAnalytics, compositeDisposables, pageIdProvider, pageBodyStore, mainScheduler));
  }
}
