/*
 * Builds SavedHostPresenter instances for Dagger. get passes seven provider values (user tracker,
 * io, main and computation schedulers, error dispatcher and both disposers) to the constructor
 * through newInstance. It then hands six more provider values to BaseMvpPresenter_MembersInjector
 * for member injection. Apart from the user tracker, every constructor dependency has a matching
 * members provider of the same type, so the presenter receives schedulers, error dispatcher and
 * disposers twice from separate providers. Each get call asks all thirteen providers exactly once.
 * create and the constructor take the providers in one fixed order that get depends on.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.host;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SavedHostPresenter_Factory implements Factory<SavedHostPresenter> {
  /**
   * Used only for the constructor; no member injection step takes a ConnieUserTracker.
   */
  private final Provider<ConnieUserTracker> userTrackerProvider;

  /**
   * The three Scheduler providers share a type, so only their position in the constructor tells
   * io, main and computation apart; swapping two arguments would still compile but route work to
   * the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  /**
   * Start of the six providers used for member injection after construction, in the same order as
   * the six constructor dependencies they mirror.
   */
  private final Provider<Scheduler> membersIoSchedulerProvider;

  private final Provider<Scheduler> membersMainSchedulerProvider;

  private final Provider<Scheduler> membersComputationSchedulerProvider;

  private final Provider<ErrorDispatcher> membersErrorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> membersDisposerProvider;

  private final Provider<CompositeDisposableDisposer> membersDisposableDisposerProvider;

  /**
   * The thirteen parameters must arrive in exactly this order, constructor group first and members
   * group second, because create forwards them positionally.
   */
  public SavedHostPresenter_Factory(
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<Scheduler> membersIoSchedulerProvider,
      Provider<Scheduler> membersMainSchedulerProvider,
      Provider<Scheduler> membersComputationSchedulerProvider,
      Provider<ErrorDispatcher> membersErrorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> membersDisposerProvider,
      Provider<CompositeDisposableDisposer> membersDisposableDisposerProvider) {
    this.userTrackerProvider = userTrackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.membersIoSchedulerProvider = membersIoSchedulerProvider;
    this.membersMainSchedulerProvider = membersMainSchedulerProvider;
    this.membersComputationSchedulerProvider = membersComputationSchedulerProvider;
    this.membersErrorDispatcherProvider = membersErrorDispatcherProvider;
    this.membersDisposerProvider = membersDisposerProvider;
    this.membersDisposableDisposerProvider = membersDisposableDisposerProvider;
  }

  @Override
  public SavedHostPresenter get() {
    // Arguments are evaluated left to right, so the seven constructor providers are asked in
    // declaration order before any members provider.
    SavedHostPresenter instance = newInstance(userTrackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get(), errorDispatcherProvider.get(), disposerProvider.get(), disposableDisposerProvider.get());
    // Member injection runs only after construction because each inject call needs the finished
    // instance; the six calls follow the same order as the members providers.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, membersIoSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, membersMainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, membersComputationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, membersErrorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, membersDisposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, membersDisposableDisposerProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards all thirteen providers unchanged and in the same order to the
   * constructor.
   */
  public static SavedHostPresenter_Factory create(Provider<ConnieUserTracker> userTrackerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<Scheduler> membersIoSchedulerProvider,
      Provider<Scheduler> membersMainSchedulerProvider,
      Provider<Scheduler> membersComputationSchedulerProvider,
      Provider<ErrorDispatcher> membersErrorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> membersDisposerProvider,
      Provider<CompositeDisposableDisposer> membersDisposableDisposerProvider) {
    return new SavedHostPresenter_Factory(userTrackerProvider, ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, membersIoSchedulerProvider, membersMainSchedulerProvider, membersComputationSchedulerProvider, membersErrorDispatcherProvider, membersDisposerProvider, membersDisposableDisposerProvider);
  }

  /**
   * Calls the constructor only, so a presenter built here receives none of the six member
   * injections that get performs.
   */
  public static SavedHostPresenter newInstance(ConnieUserTracker userTracker, Scheduler ioScheduler,
      Scheduler mainScheduler, Scheduler computationScheduler, ErrorDispatcher errorDispatcher,
      LifecycleEventSubscriptionDisposer disposer,
      CompositeDisposableDisposer disposableDisposer) {
    return new SavedHostPresenter(userTracker, ioScheduler, mainScheduler, computationScheduler, errorDispatcher, disposer, disposableDisposer);
  }
}
