/*
 * Fills the injectable fields of an already-built PageListPresenter. injectMembers takes one value
 * from each provider it uses and hands it on in a fixed order. The scheduler, error-dispatch and
 * disposer values go through the base MVP presenter's injector. The user tracker goes through the
 * authenticated presenter's injector. The presenter's own tree provider field is set last. Each
 * call runs get() again on those providers, so whether two presenters share an instance depends on
 * how each provider is scoped.
 */
package com.atlassian.android.confluence.core.feature.tree.page;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PageListPresenter_MembersInjector implements MembersInjector<PageListPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ConnieAccount> accountProvider;

  private final Provider<TreeProvider> treeProvider;

  /**
   * The three Scheduler providers have the same type and differ only by position, so callers must
   * pass them in io, main, computation order; swapping two would compile and quietly swap the
   * schedulers the presenter runs on.
   */
  public PageListPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ConnieAccount> accountProvider,
      Provider<TreeProvider> treeProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.accountProvider = accountProvider;
    this.treeProvider = treeProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and wraps them unchanged, so the
   * positional rules for the scheduler providers apply here too.
   */
  public static MembersInjector<PageListPresenter> create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ConnieAccount> accountProvider,
      Provider<TreeProvider> treeProvider) {
    return new PageListPresenter_MembersInjector(
        ioSchedulerProvider,
        mainSchedulerProvider,
        computationSchedulerProvider,
        errorDispatcherProvider,
        disposerProvider,
        disposableDisposerProvider,
        userTrackerProvider,
        accountProvider,
        treeProvider);
  }

  @Override
  public void injectMembers(PageListPresenter instance) {
    // Base-class fields are set through the base injector's static methods, so each base field is
    // assigned by code next to that class rather than written here.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    // The user tracker belongs to the authenticated presenter layer, so it goes through that
    // layer's injector and not the MVP one.
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    injectTreeProvider(instance, treeProvider.get());
  }

  /**
   * This writes the field directly, so PageListPresenter.treeProvider must stay visible within
   * this package. Being static lets other code set just this one field without building an
   * injector.
   */
  public static void injectTreeProvider(PageListPresenter instance, TreeProvider treeProvider) {
    instance.treeProvider = treeProvider;
  }
}
