/*
 * Populates a ViewMacroPresenter in two layers. First come the values handled by the base
 * presenter injectors: three schedulers, the error dispatcher, two disposers and the user tracker.
 * Then come the three macro collaborators, loader, js and listener, which are written directly
 * into fields this class can reach. Each provider is asked once per injectMembers call. The
 * loader, JS and listener bindings also feed the MacroView factories, so the presenter and the
 * view share these objects only when the bindings are scoped.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewMacroPresenter_MembersInjector implements MembersInjector<ViewMacroPresenter> {
  /**
   * The three Scheduler providers have the same type, so only their position in the constructor
   * and in create tells them apart. Swapping the io, main and computation arguments would still
   * compile but would assign the wrong schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<MacroViewLoader> loaderProvider;

  private final Provider<MacroViewJS> jsProvider;

  private final Provider<ViewMacroListener> listenerProvider;

  public ViewMacroPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<MacroViewLoader> loaderProvider,
      Provider<MacroViewJS> jsProvider, Provider<ViewMacroListener> listenerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.loaderProvider = loaderProvider;
    this.jsProvider = jsProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<ViewMacroPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<MacroViewLoader> loaderProvider,
      Provider<MacroViewJS> jsProvider, Provider<ViewMacroListener> listenerProvider) {
    return new ViewMacroPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, loaderProvider, jsProvider, listenerProvider);
  }

  @Override
  public void injectMembers(ViewMacroPresenter instance) {
    // BaseMvpPresenter values are set first, then the user tracker through
    // BaseAuthenticatedPresenter_MembersInjector, and then the fields this presenter declares.
    // Injection finishes only after all ten providers have returned.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    // This loader comes from the same MacroViewLoader type that feeds the chrome and web view
    // client factories. Whether the presenter drives the same loader as the MacroView therefore
    // depends on how that binding is scoped.
    injectLoader(instance, loaderProvider.get());
    injectJs(instance, jsProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  /**
   * Static setters let a caller assign a single field without the ten providers the constructor
   * needs.
   */
  public static void injectLoader(ViewMacroPresenter instance, MacroViewLoader loader) {
    instance.loader = loader;
  }

  public static void injectJs(ViewMacroPresenter instance, MacroViewJS js) {
    instance.js = js;
  }

  public static void injectListener(ViewMacroPresenter instance, ViewMacroListener listener) {
    instance.listener = listener;
  }
}
