/*
 * Fills the injectable fields of a SavedListPresenter from a set of held providers, so the
 * presenter never builds its own schedulers, error handling, disposers, tracker or data sources.
 * The constructor or create only stores the providers, and each injectMembers call asks every
 * provider for a value once and writes it into the given presenter. The base presenter fields are
 * set first, through the base injectors, then the user tracker, then the two fields
 * SavedListPresenter declares itself. The static inject methods can also be called on their own to
 * set a single field.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.saves.provider.SavedProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SavedListPresenter_MembersInjector implements MembersInjector<SavedListPresenter> {
  /**
   * The three Scheduler providers share one type, so they are told apart only by argument position
   * in the constructor and create; swapping two arguments would compile and silently give the
   * presenter the wrong thread pool.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<SavedProvider> savedProvider;

  private final Provider<PageActionsProvider> pageActionsProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public SavedListPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<SavedProvider> savedProvider,
      Provider<PageActionsProvider> pageActionsProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.savedProvider = savedProvider;
    this.pageActionsProvider = pageActionsProvider;
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<SavedListPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<SavedProvider> savedProvider,
      Provider<PageActionsProvider> pageActionsProvider) {
    return new SavedListPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, savedProvider, pageActionsProvider);
  }

  /**
   * Calls get on each provider once for every presenter passed in, so whether two presenters share
   * an object depends on the provider given here, not on this class.
   */
  @Override
  public void injectMembers(SavedListPresenter instance) {
    // Fields inherited from the base presenter classes are written through their own injectors
    // before the fields of this subclass.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    // The user tracker belongs to the authenticated presenter layer, so it uses that layer's
    // injector rather than a method of this class.
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    // Last come the two fields that SavedListPresenter declares itself.
    injectSavedProvider(instance, savedProvider.get());
    injectPageActionsProvider(instance, pageActionsProvider.get());
  }

  /**
   * Writes the field directly from another class, so savedProvider in SavedListPresenter cannot be
   * private; a null instance throws NullPointerException here.
   */
  public static void injectSavedProvider(SavedListPresenter instance,
      SavedProvider savedProvider) {
    instance.savedProvider = savedProvider;
  }

  /**
   * Same direct field write as injectSavedProvider, for the page actions provider.
   */
  public static void injectPageActionsProvider(SavedListPresenter instance,
      PageActionsProvider pageActionsProvider) {
    instance.pageActionsProvider = pageActionsProvider;
  }
}
