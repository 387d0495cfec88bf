/*
 * Sets the nine injectable fields of an already constructed SearchPresenter. It keeps one provider
 * per field and, on each injectMembers call, takes a value from every provider and writes it in:
 * six base MVP fields via BaseMvpPresenter_MembersInjector, the user tracker via
 * BaseAuthenticatedPresenter_MembersInjector, then the search provider and events logger via its
 * own static helpers. Those two helpers are also what SearchPresenter_Factory.get calls, so both
 * construction paths share one place where the search fields are assigned.
 */
package com.atlassian.android.confluence.core.feature.search;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;
import com.atlassian.android.confluence.core.feature.search.provider.SearchProvider;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  /**
   * There is no AccountComponent provider here, unlike in SearchPresenter_Factory: that dependency
   * is a constructor argument, and this class only works on instances that already exist.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<SearchProvider> providerProvider;

  private final Provider<SearchEventsLogger> searchEventsLoggerProvider;

  /**
   * Arguments are only stored; the three Scheduler providers have the same type, so their order
   * (io, main, computation) is what decides which field each one fills.
   */
  public SearchPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<SearchProvider> providerProvider,
      Provider<SearchEventsLogger> searchEventsLoggerProvider) {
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

  public static MembersInjector<SearchPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<SearchProvider> providerProvider,
      Provider<SearchEventsLogger> searchEventsLoggerProvider) {
    return new SearchPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, providerProvider, searchEventsLoggerProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Fills fields from the top of the class hierarchy down; running injectMembers twice on the
    // same presenter calls every provider again and overwrites each field with the new values.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    injectProvider(instance, providerProvider.get());
    injectSearchEventsLogger(instance, searchEventsLoggerProvider.get());
  }

  /**
   * Direct field write, so SearchPresenter.provider must not be private; the value is stored as
   * given, with no null check.
   */
  public static void injectProvider(SearchPresenter instance, SearchProvider provider) {
    instance.provider = provider;
  }

  /**
   * Shared with SearchPresenter_Factory.get, so a change here affects both the factory path and
   * the member-injection path.
   */
  public static void injectSearchEventsLogger(SearchPresenter instance,
      SearchEventsLogger searchEventsLogger) {
    instance.searchEventsLogger = searchEventsLogger;
  }
}
