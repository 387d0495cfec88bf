/*
 * Fills the injected fields of a BaseAuthenticatedPresenter from seven providers. injectMembers
 * first writes the six fields it shares with BaseMvpPresenter through the static setters of
 * BaseMvpPresenter_MembersInjector, then sets userTracker through its own static setter. Each
 * value is fetched from its provider at the moment of injection, in the order the providers are
 * listed. The setters assign fields directly, so those fields cannot be private.
 */
package com.atlassian.android.confluence.core.common.ui.base;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Turns off NullAway's field-initialization check for this class.
 */
@SuppressWarnings("NullAway.Init")
public final class BaseAuthenticatedPresenter_MembersInjector<V extends MvpView, C> implements
    MembersInjector<BaseAuthenticatedPresenter<V, C>> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs, so building the injector
   * creates none of the dependencies.
   */
  public BaseAuthenticatedPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
  }

  /**
   * Static entry point taking the same seven providers in the same order as the constructor; V and
   * C are only inferred here and carried to the new injector.
   */
  public static <V extends MvpView, C> MembersInjector<BaseAuthenticatedPresenter<V, C>> create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new BaseAuthenticatedPresenter_MembersInjector<V, C>(
        ioSchedulerProvider,
        mainSchedulerProvider,
        computationSchedulerProvider,
        errorDispatcherProvider,
        disposerProvider,
        disposableDisposerProvider,
        userTrackerProvider);
  }

  @Override
  public void injectMembers(BaseAuthenticatedPresenter<V, C> instance) {
    // Goes through the base presenter's setters, so the six shared fields are written exactly as
    // when a plain BaseMvpPresenter is injected; this compiles only because
    // BaseAuthenticatedPresenter is a subtype of BaseMvpPresenter.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    // The only field specific to the authenticated presenter, written after all shared ones.
    injectUserTracker(instance, userTrackerProvider.get());
  }

  /**
   * Public and static so callers can set userTracker on an existing presenter without building the
   * injector.
   */
  public static <V extends MvpView, C> void injectUserTracker(
      BaseAuthenticatedPresenter<V, C> instance, ConnieUserTracker userTracker) {
    instance.userTracker = userTracker;
  }
}
