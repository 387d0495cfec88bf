/*
 * Builds fully wired SearchPresenter objects on request. Ten providers are stored at construction.
 * get() first constructs the presenter through newInstance, with the AccountComponent as the only
 * constructor argument, then sets the remaining nine dependencies field by field, in class order
 * from BaseMvpPresenter through BaseAuthenticatedPresenter to SearchPresenter. Field setting
 * reuses the static helpers of the three members-injector classes, so this path and
 * SearchPresenter_MembersInjector.injectMembers set the same fields in the same order. Each get()
 * call produces a separate presenter, since newInstance always calls the constructor.
 */
package com.atlassian.android.confluence.core.feature.search;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;
import com.atlassian.android.confluence.core.feature.search.provider.SearchProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<AccountComponent> componentProvider;

  /**
   * The three Scheduler providers share one type, so only their position in the constructor tells
   * them apart; swapping two arguments would still compile and silently run work on the wrong
   * scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  /**
   * Feeds SearchPresenter_MembersInjector.injectProvider, one of the two SearchPresenter-specific
   * fields set at the end of get().
   */
  private final Provider<SearchProvider> providerProvider;

  private final Provider<SearchEventsLogger> searchEventsLoggerProvider;

  public SearchPresenter_Factory(Provider<AccountComponent> componentProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<SearchProvider> providerProvider,
      Provider<SearchEventsLogger> searchEventsLoggerProvider) {
    this.componentProvider = componentProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.providerProvider = providerProvider;
    this.searchEventsLoggerProvider = searchEventsLoggerProvider;
  }

  @Override
  public SearchPresenter get() {
    // The component goes in through the constructor, so it is the only dependency available while
    // the SearchPresenter constructor runs; the injected fields below are still unset at that
    // moment, so the constructor cannot use them.
    SearchPresenter instance = newInstance(componentProvider.get());
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    // Set after the six base MVP fields, following the class hierarchy from the outermost base
    // class down to SearchPresenter.
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    SearchPresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    SearchPresenter_MembersInjector.injectSearchEventsLogger(instance, searchEventsLoggerProvider.get());
    return instance;
  }

  /**
   * Static factory matching the constructor argument for argument; it stores the providers without
   * calling any of them.
   */
  public static SearchPresenter_Factory create(Provider<AccountComponent> componentProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<SearchProvider> providerProvider,
      Provider<SearchEventsLogger> searchEventsLoggerProvider) {
    return new SearchPresenter_Factory(componentProvider, ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, providerProvider, searchEventsLoggerProvider);
  }

  /**
   * Creates a presenter with only its constructor dependency; a caller using this directly gets a
   * presenter whose injected fields are still empty and must fill them itself, as get() does.
   */
  public static SearchPresenter newInstance(AccountComponent component) {
    return new SearchPresenter(component);
  }
}
