/*
 * Supplies a PageWatchManager to the Dagger graph from ten collaborators held as Provider fields.
 * Each get call resolves every Provider once, in declaration order, and passes the values to the
 * static providePageWatchManager, which calls the module and fails fast on a null result. create
 * is the entry point for building the factory. The static method lets a caller that already holds
 * the dependencies skip the Provider layer. Nothing is cached, so every get asks the module for a
 * manager again.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager.PageWatchView;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvidePageWatchManagerFactory implements Factory<PageWatchManager> {
  private final ViewPageModule module;

  private final Provider<PageWatchView> pageWatchViewProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  /**
   * Holds a Provider<ViewPageNetworkProvider>; unlike its siblings, the field is not named after
   * its type plus Provider, so trace it by type rather than by name.
   */
  private final Provider<ViewPageNetworkProvider> networkProvider;

  private final Provider<ViewPageAnalytics> analyticsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  /**
   * Both scheduler fields share the type Provider<Scheduler> and differ only by position. Swapping
   * them in the constructor or in create still compiles, yet it would hand the manager the main
   * scheduler where the io one is expected.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ViewPageModule_ProvidePageWatchManagerFactory(ViewPageModule module,
      Provider<PageWatchView> pageWatchViewProvider, Provider<PageIdProvider> pageIdProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<ViewPageNetworkProvider> networkProvider,
      Provider<ViewPageAnalytics> analyticsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.pageWatchViewProvider = pageWatchViewProvider;
    this.pageIdProvider = pageIdProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public PageWatchManager get() {
    // Arguments are evaluated left to right, so the providers are resolved in field order, from
    // the view to the main scheduler; the io scheduler always precedes the main one, matching the
    // parameter order of providePageWatchManager.
    return providePageWatchManager(module, pageWatchViewProvider.get(), pageIdProvider.get(), metadataStoreProvider.get(), networkProvider.get(), analyticsProvider.get(), appPrefsProvider.get(), errorDispatcherProvider.get(), compositeDisposablesProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Takes its arguments in the constructor's order and stores them unresolved; no Provider is
   * called until get runs, so building the factory never triggers creation of any dependency.
   */
  public static ViewPageModule_ProvidePageWatchManagerFactory create(ViewPageModule module,
      Provider<PageWatchView> pageWatchViewProvider, Provider<PageIdProvider> pageIdProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<ViewPageNetworkProvider> networkProvider,
      Provider<ViewPageAnalytics> analyticsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new ViewPageModule_ProvidePageWatchManagerFactory(module, pageWatchViewProvider, pageIdProvider, metadataStoreProvider, networkProvider, analyticsProvider, appPrefsProvider, errorDispatcherProvider, compositeDisposablesProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static PageWatchManager providePageWatchManager(ViewPageModule instance,
      PageWatchView pageWatchView, PageIdProvider pageIdProvider, MetadataStore metadataStore,
      ViewPageNetworkProvider networkProvider, ViewPageAnalytics analytics, AppPrefs appPrefs,
      ErrorDispatcher errorDispatcher, CompositeDisposables compositeDisposables,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // The module's return value goes through checkNotNullFromProvides, which throws
    // NullPointerException on null instead of letting a missing manager reach its consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePageWatchManager(pageWatchView, pageIdProvider, metadataStore, networkProvider, analytics, appPrefs, errorDispatcher, compositeDisposables, ioScheduler, mainScheduler));
  }
}
