/*
 * Fills the injectable fields of an already constructed TreeHostPresenter. injectMembers first
 * delegates to the base presenter injectors for the schedulers, error dispatcher, disposers and
 * user tracker. It then assigns the tree-specific navigation controller, analytics, space,
 * watch/unwatch and tree providers through this class's static inject methods. Each value is read
 * from its Provider at injection time, so whether repeated injections share instances depends on
 * those providers.
 */
package com.atlassian.android.confluence.core.feature.tree.host;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceProvider;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TreeHostPresenter_MembersInjector implements MembersInjector<TreeHostPresenter> {
  /**
   * The three Scheduler providers share one type, so the constructor and create() can tell them
   * apart only by argument position. Swapping two of them still compiles but wires the wrong
   * scheduler into the presenter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ConnieAccount> accountProvider;

  private final Provider<TreeNavigationController> treeNavigationControllerProvider;

  private final Provider<TreeAnalytics> treeAnalyticsProvider;

  private final Provider<SpaceProvider> spaceProvider;

  private final Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider;

  private final Provider<TreeProvider> treeProvider;

  /**
   * Takes the providers in the same fixed order as create(). They are only stored here, and none
   * is called until injectMembers runs.
   */
  public TreeHostPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<ConnieAccount> accountProvider,
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<TreeAnalytics> treeAnalyticsProvider, Provider<SpaceProvider> spaceProvider,
      Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider, Provider<TreeProvider> treeProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.accountProvider = accountProvider;
    this.treeNavigationControllerProvider = treeNavigationControllerProvider;
    this.treeAnalyticsProvider = treeAnalyticsProvider;
    this.spaceProvider = spaceProvider;
    this.spaceWatchUnwatchProvider = spaceWatchUnwatchProvider;
    this.treeProvider = treeProvider;
  }

  /**
   * Static entry point that returns the injector as the MembersInjector interface. It forwards its
   * arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<TreeHostPresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<ConnieAccount> accountProvider,
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<TreeAnalytics> treeAnalyticsProvider, Provider<SpaceProvider> spaceProvider,
      Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider, Provider<TreeProvider> treeProvider) {
    return new TreeHostPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, accountProvider, treeNavigationControllerProvider, treeAnalyticsProvider, spaceProvider, spaceWatchUnwatchProvider, treeProvider);
  }

  @Override
  public void injectMembers(TreeHostPresenter instance) {
    // Fields handled by the base presenter injectors are set first. The MVP base injector covers
    // the schedulers, error handling and disposers, and the authenticated base injector then
    // supplies the user tracker.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    // The remaining fields belong to TreeHostPresenter itself. Each provider's get() runs right
    // before its assignment, so a provider that throws leaves every later field unassigned.
    injectTreeNavigationController(instance, treeNavigationControllerProvider.get());
    injectTreeAnalytics(instance, treeAnalyticsProvider.get());
    injectSpaceProvider(instance, spaceProvider.get());
    injectSpaceWatchUnwatchProvider(instance, spaceWatchUnwatchProvider.get());
    injectTreeProvider(instance, treeProvider.get());
  }

  /**
   * Each static injector writes one field directly, which requires the presenter field to be
   * visible from this package rather than private. Other code can call these to set a single
   * dependency without running the full injection.
   */
  public static void injectTreeNavigationController(TreeHostPresenter instance,
      TreeNavigationController treeNavigationController) {
    instance.treeNavigationController = treeNavigationController;
  }

  public static void injectTreeAnalytics(TreeHostPresenter instance,
      TreeAnalytics treeAnalytics) {
    instance.treeAnalytics = treeAnalytics;
  }

  /**
   * No null check is made: whatever the provider returned is stored as is.
   */
  public static void injectSpaceProvider(TreeHostPresenter instance, SpaceProvider spaceProvider) {
    instance.spaceProvider = spaceProvider;
  }

  /**
   * Sets the watch/unwatch provider separately from spaceProvider; each comes from its own
   * Provider, and the two are never derived from one another here.
   */
  public static void injectSpaceWatchUnwatchProvider(TreeHostPresenter instance,
      SpaceWatchUnwatchProvider spaceWatchUnwatchProvider) {
    instance.spaceWatchUnwatchProvider = spaceWatchUnwatchProvider;
  }

  /**
   * Like the other setters, this overwrites any earlier value, so a second injection replaces the
   * tree provider with a fresh get() result.
   */
  public static void injectTreeProvider(TreeHostPresenter instance, TreeProvider treeProvider) {
    instance.treeProvider = treeProvider;
  }
}
