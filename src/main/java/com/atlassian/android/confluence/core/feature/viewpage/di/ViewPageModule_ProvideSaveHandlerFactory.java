/*
 * Supplies a SavePresenter to the Dagger graph, under the provider name provideSaveHandler, from
 * eight collaborators held as Provider fields. Each get call resolves every Provider in
 * declaration order. It passes the values to the static provideSaveHandler, which invokes
 * ViewPageModule.provideSaveHandler and rejects a null result. create stores the Providers without
 * calling them, so no dependency is built until get runs, and nothing is cached between get calls.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideSaveHandlerFactory implements Factory<SavePresenter> {
  private final ViewPageModule module;

  /**
   * Resolved on each get like the other fields; ViewCreationNotifier needs no import because it
   * sits in this package.
   */
  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<ViewPageNetworkProvider> networkProvider;

  private final Provider<ViewPageAnalytics> analyticsProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * The io and main scheduler fields have the identical type Provider<Scheduler>, so only argument
   * position tells them apart. Here they come before compositeDisposablesProvider, whereas the
   * page watch factory takes the disposables first, so copying an argument list between the two
   * would misplace values.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public ViewPageModule_ProvideSaveHandlerFactory(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<ViewPageNetworkProvider> networkProvider,
      Provider<ViewPageAnalytics> analyticsProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  @Override
  public SavePresenter get() {
    // Argument order matters: the values go to provideSaveHandler as notifier, store, network,
    // analytics, error dispatcher, io scheduler, main scheduler, disposables. An exception from
    // any Provider stops the call before the module runs.
    return provideSaveHandler(module, viewCreationNotifierProvider.get(), metadataStoreProvider.get(), networkProvider.get(), analyticsProvider.get(), errorDispatcherProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), compositeDisposablesProvider.get());
  }

  /**
   * Same parameter order as the constructor; a swapped scheduler pair would still compile.
   */
  public static ViewPageModule_ProvideSaveHandlerFactory create(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<ViewPageNetworkProvider> networkProvider,
      Provider<ViewPageAnalytics> analyticsProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new ViewPageModule_ProvideSaveHandlerFactory(module, viewCreationNotifierProvider, metadataStoreProvider, networkProvider, analyticsProvider, errorDispatcherProvider, ioSchedulerProvider, mainSchedulerProvider, compositeDisposablesProvider);
  }

  public static SavePresenter provideSaveHandler(ViewPageModule instance,
      ViewCreationNotifier viewCreationNotifier, MetadataStore metadataStore,
      ViewPageNetworkProvider networkProvider, ViewPageAnalytics analytics,
      ErrorDispatcher errorDispatcher, Scheduler ioScheduler, Scheduler mainScheduler,
      CompositeDisposables compositeDisposables) {
    // checkNotNullFromProvides throws NullPointerException on a null return, so the presenter is
    // never null when injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveHandler(viewCreationNotifier, metadataStore, networkProvider, analytics, errorDispatcher, ioScheduler, mainScheduler, compositeDisposables));
  }
}
