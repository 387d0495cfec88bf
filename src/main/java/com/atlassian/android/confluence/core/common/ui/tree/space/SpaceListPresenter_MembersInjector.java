/*
 * Dagger members injector that fills the injected fields of an already built SpaceListPresenter.
 * It keeps one provider per dependency; injectMembers pulls a value from each and writes it
 * through the static injectors of BaseMvpPresenter and BaseAuthenticatedPresenter, then sets
 * treeProvider itself. Nothing is read from the providers until injectMembers runs, so building
 * the injector never creates the dependencies.
 */
package com.atlassian.android.confluence.core.common.ui.tree.space;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SpaceListPresenter_MembersInjector implements MembersInjector<SpaceListPresenter> {
  /**
   * The three Scheduler providers share a type, so only their argument position tells them apart;
   * swapping two of them in the constructor or create still compiles and wires the wrong
   * scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  /**
   * Goes to BaseAuthenticatedPresenter's injector, unlike the six providers above, which go to
   * BaseMvpPresenter's.
   */
  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<TreeProvider> treeProvider;

  public SpaceListPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<TreeProvider> treeProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.treeProvider = treeProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface; the arguments reach the constructor
   * in the same order.
   */
  public static MembersInjector<SpaceListPresenter> create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<TreeProvider> treeProvider) {
    return new SpaceListPresenter_MembersInjector(
        ioSchedulerProvider,
        mainSchedulerProvider,
        computationSchedulerProvider,
        errorDispatcherProvider,
        disposerProvider,
        disposableDisposerProvider,
        userTrackerProvider,
        treeProvider);
  }

  @Override
  public void injectMembers(SpaceListPresenter instance) {
    // Fields of the base presenters are filled first, BaseMvpPresenter's then
    // BaseAuthenticatedPresenter's, and the presenter's own field last.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    // Like each line above, this asks its provider again, so whether the presenter gets a shared
    // or a new object depends on how that provider is scoped.
    injectTreeProvider(instance, treeProvider.get());
  }

  public static void injectTreeProvider(SpaceListPresenter instance, TreeProvider treeProvider) {
    // A direct field write, so treeProvider must stay visible to this package; injecting twice
    // replaces the earlier value.
    instance.treeProvider = treeProvider;
  }
}
