/*
 * Produces a ViewPageLoadingStateAnalyticsDispatcher from five dependencies that cover view
 * creation, page analytics, loading state, error dispatching and a CompositeDisposables. The
 * factory keeps no state beyond the module and the Providers. Every get() asks each Provider again
 * and then delegates to the module, so whether the dispatcher or its inputs are shared between
 * calls is decided by the Providers, not here.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageLoadingStateAnalyticsDispatcher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageLoadingStateAnalyticsDispatcherFactory implements Factory<ViewPageLoadingStateAnalyticsDispatcher> {
  private final ViewPageModule module;

  /**
   * ViewCreationNotifier lives in this same package, which is why it needs no import; the
   * navigation handlers factory takes one as well.
   */
  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<ViewPageAnalytics> viewPageAnalyticsProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * Passed last to the module method; the navigation handlers factory asks for the same
   * CompositeDisposables type.
   */
  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public ViewPageModule_ProvideViewPageLoadingStateAnalyticsDispatcherFactory(
      ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.viewPageAnalyticsProvider = viewPageAnalyticsProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  @Override
  public ViewPageLoadingStateAnalyticsDispatcher get() {
    // Providers are queried left to right. If any of them throws, the later ones are not called
    // and the module method is never reached.
    return provideViewPageLoadingStateAnalyticsDispatcher(module, viewCreationNotifierProvider.get(), viewPageAnalyticsProvider.get(), loadingStateStoreProvider.get(), errorDispatcherProvider.get(), compositeDisposablesProvider.get());
  }

  public static ViewPageModule_ProvideViewPageLoadingStateAnalyticsDispatcherFactory create(
      ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new ViewPageModule_ProvideViewPageLoadingStateAnalyticsDispatcherFactory(module, viewCreationNotifierProvider, viewPageAnalyticsProvider, loadingStateStoreProvider, errorDispatcherProvider, compositeDisposablesProvider);
  }

  public static ViewPageLoadingStateAnalyticsDispatcher provideViewPageLoadingStateAnalyticsDispatcher(
      ViewPageModule instance,
      ViewCreationNotifier viewCreationNotifier,
      ViewPageAnalytics viewPageAnalytics,
      LoadingStateStore loadingStateStore,
      ErrorDispatcher errorDispatcher,
      CompositeDisposables compositeDisposables) {
    // A null from the module's method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageLoadingStateAnalyticsDispatcher(viewCreationNotifier, viewPageAnalytics, loadingStateStore, errorDispatcher, compositeDisposables));
  }
}
