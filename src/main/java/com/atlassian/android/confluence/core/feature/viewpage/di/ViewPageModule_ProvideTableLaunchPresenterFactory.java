/*
 * Assembles a TableLaunchPresenter from eight dependencies: a TableProvider, the TableBodyStore, a
 * PageIdProvider, an ErrorDispatcher, CompositeDisposables, the ViewPageRequest and two RxJava
 * schedulers. get pulls one value from each provider and hands them, in a fixed order, to the
 * static provide method. That method calls ViewPageModule.provideTableLaunchPresenter and rejects
 * a null result. The factory keeps no state beyond the module and the providers, which are set
 * once in the constructor.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableBodyStore;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLaunchPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideTableLaunchPresenterFactory implements Factory<TableLaunchPresenter> {
  private final ViewPageModule module;

  private final Provider<TableProvider> tableProvider;

  private final Provider<TableBodyStore> tableBodyStoreProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ViewPageRequest> requestProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position in the
   * constructor tells them apart. Swapping the two arguments would still compile but would give
   * the presenter the wrong schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ViewPageModule_ProvideTableLaunchPresenterFactory(ViewPageModule module,
      Provider<TableProvider> tableProvider, Provider<TableBodyStore> tableBodyStoreProvider,
      Provider<PageIdProvider> pageIdProvider, Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ViewPageRequest> requestProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.tableProvider = tableProvider;
    this.tableBodyStoreProvider = tableBodyStoreProvider;
    this.pageIdProvider = pageIdProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.requestProvider = requestProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public TableLaunchPresenter get() {
    // Every provider is asked for a value on each call, in argument order from tableProvider to
    // mainSchedulerProvider. An exception from any provider stops the call before the module
    // method runs.
    return provideTableLaunchPresenter(module, tableProvider.get(), tableBodyStoreProvider.get(), pageIdProvider.get(), errorDispatcherProvider.get(), compositeDisposablesProvider.get(), requestProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static ViewPageModule_ProvideTableLaunchPresenterFactory create(ViewPageModule module,
      Provider<TableProvider> tableProvider, Provider<TableBodyStore> tableBodyStoreProvider,
      Provider<PageIdProvider> pageIdProvider, Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ViewPageRequest> requestProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Passes the arguments straight to the constructor in the same order. Because the io and main
    // schedulers share a type, that order is the only thing that keeps them apart.
    return new ViewPageModule_ProvideTableLaunchPresenterFactory(module, tableProvider, tableBodyStoreProvider, pageIdProvider, errorDispatcherProvider, compositeDisposablesProvider, requestProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static TableLaunchPresenter provideTableLaunchPresenter(ViewPageModule instance,
      TableProvider tableProvider, TableBodyStore tableBodyStore, PageIdProvider pageIdProvider,
      ErrorDispatcher errorDispatcher, CompositeDisposables compositeDisposables,
      ViewPageRequest request, Scheduler ioScheduler, Scheduler mainScheduler) {
    // The arguments reach the module in the same order as this method's parameters. A null
    // presenter from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTableLaunchPresenter(tableProvider, tableBodyStore, pageIdProvider, errorDispatcher, compositeDisposables, request, ioScheduler, mainScheduler));
  }
}
