/*
 * Supplies a DeletePagePresenter to the Dagger object graph by forwarding to
 * ViewPageModule.provideDeletePagePresenter. The constructor or create stores one module and nine
 * providers. Each get call resolves every provider at that moment, in parameter order, and passes
 * the results to the static provideDeletePagePresenter, which calls the module and rejects a null
 * result. The class keeps no presenter, so repeated get calls each invoke the module method again.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePagePresenter;
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideDeletePagePresenterFactory implements Factory<DeletePagePresenter> {
  /**
   * Held by reference and shared by every get call; its provideDeletePagePresenter method decides
   * how the presenter is actually built.
   */
  private final ViewPageModule module;

  private final Provider<DeletePageUseCase> deletePageUseCaseProvider;

  private final Provider<ViewPageAnalytics> viewPageAnalyticsProvider;

  private final Provider<ViewDelegate> viewDelegateProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position tells io
   * from main; swapping them in create or the constructor would still compile but hand the
   * presenter the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ViewPageModule_ProvideDeletePagePresenterFactory(ViewPageModule module,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider,
      Provider<ViewDelegate> viewDelegateProvider, Provider<PageIdProvider> pageIdProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.deletePageUseCaseProvider = deletePageUseCaseProvider;
    this.viewPageAnalyticsProvider = viewPageAnalyticsProvider;
    this.viewDelegateProvider = viewDelegateProvider;
    this.pageIdProvider = pageIdProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public DeletePagePresenter get() {
    // Every provider is asked again on each call and in the listed order, so a provider that
    // builds a fresh object per get gives each presenter its own instance of that dependency.
    return provideDeletePagePresenter(
        module,
        deletePageUseCaseProvider.get(),
        viewPageAnalyticsProvider.get(),
        viewDelegateProvider.get(),
        pageIdProvider.get(),
        metadataStoreProvider.get(),
        compositeDisposablesProvider.get(),
        errorDispatcherProvider.get(),
        ioSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order.
   */
  public static ViewPageModule_ProvideDeletePagePresenterFactory create(ViewPageModule module,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<ViewPageAnalytics> viewPageAnalyticsProvider,
      Provider<ViewDelegate> viewDelegateProvider, Provider<PageIdProvider> pageIdProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ViewPageModule_ProvideDeletePagePresenterFactory(module, deletePageUseCaseProvider, viewPageAnalyticsProvider, viewDelegateProvider, pageIdProvider, metadataStoreProvider, compositeDisposablesProvider, errorDispatcherProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the presenter without providers;
   * the parameter order must line up with the module method it forwards to.
   */
  public static DeletePagePresenter provideDeletePagePresenter(ViewPageModule instance,
      DeletePageUseCase deletePageUseCase, ViewPageAnalytics viewPageAnalytics,
      ViewDelegate viewDelegate, PageIdProvider pageIdProvider, MetadataStore store,
      CompositeDisposables compositeDisposables, ErrorDispatcher errorDispatcher,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // presenter never reaches the classes that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideDeletePagePresenter(deletePageUseCase, viewPageAnalytics, viewDelegate, pageIdProvider, store, compositeDisposables, errorDispatcher, ioScheduler, mainScheduler));
  }
}
