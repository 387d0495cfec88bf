/*
 * Sets the injectable fields of a LocationPresenter from Dagger providers. Construction only
 * stores the providers, and values are fetched inside injectMembers with one get() per field on
 * every injection. Scheduler, error and disposer values pass through
 * BaseMvpPresenter_MembersInjector, and the user tracker passes through
 * BaseAuthenticatedPresenter_MembersInjector. The tree navigation controller and draft provider
 * are written by this class's own static setters. Because the injector holds nothing but final
 * provider references, one instance can inject many presenters.
 */
package com.atlassian.android.confluence.core.common.ui.location;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocationPresenter_MembersInjector implements MembersInjector<LocationPresenter> {
  /**
   * This field and the next two share the type Provider<Scheduler>, so only their names and
   * positions tell them apart.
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

  /**
   * Holds the Provider whose get() yields the DraftProvider; the presenter's field of the same
   * name receives that result, not this Provider.
   */
  private final Provider<DraftProvider> draftProvider;

  /**
   * The three Provider<Scheduler> parameters share a type, so swapping ioSchedulerProvider,
   * mainSchedulerProvider and computationSchedulerProvider still compiles but hands the presenter
   * the wrong schedulers. The other parameters have distinct types, so a mix-up there fails to
   * compile.
   */
  public LocationPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<ConnieAccount> accountProvider,
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<DraftProvider> draftProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.accountProvider = accountProvider;
    this.treeNavigationControllerProvider = treeNavigationControllerProvider;
    this.draftProvider = draftProvider;
  }

  /**
   * Static factory that adds nothing beyond the constructor; it passes every argument through in
   * the same order.
   */
  public static MembersInjector<LocationPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<ConnieAccount> accountProvider,
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<DraftProvider> draftProvider) {
    return new LocationPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider,
        computationSchedulerProvider, errorDispatcherProvider, disposerProvider,
        disposableDisposerProvider, userTrackerProvider, accountProvider,
        treeNavigationControllerProvider, draftProvider);
  }

  /**
   * Fields are filled layer by layer: BaseMvpPresenter fields first, then the
   * BaseAuthenticatedPresenter user tracker, then this presenter's own two. Values are stored as
   * returned, with no null check. If a get() throws partway, earlier fields stay set and later
   * ones are left untouched.
   */
  @Override
  public void injectMembers(LocationPresenter instance) {
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance,
        computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance,
        disposableDisposerProvider.get());
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance,
        userTrackerProvider.get());
    injectTreeNavigationController(instance, treeNavigationControllerProvider.get());
    injectDraftProvider(instance, draftProvider.get());
  }

  /**
   * Writes the presenter's field directly, which compiles because LocationPresenter shares this
   * package and the field is not private; calling this after injectMembers replaces the injected
   * value.
   */
  public static void injectTreeNavigationController(LocationPresenter instance,
      TreeNavigationController treeNavigationController) {
    instance.treeNavigationController = treeNavigationController;
  }

  /**
   * Same direct write as above, for the draft source. Nothing here checks whether draftProvider is
   * null.
   */
  public static void injectDraftProvider(LocationPresenter instance,
      DraftProvider draftProvider) {
    instance.draftProvider = draftProvider;
  }
}
