/*
 * Produces NotificationListHostPresenter for Dagger by constructing it with eleven dependencies
 * and then running six BaseMvpPresenter_MembersInjector calls on the new instance. The constructor
 * receives the notification provider, the analytics delegate, the user tracker, the filter state
 * accessor and the experience logger. It also receives three RxJava Schedulers, an error
 * dispatcher and two disposers. Those last six kinds each appear twice, once for the constructor
 * and once for the base-class injection, and each comes from its own Provider field. Each get()
 * draws from all seventeen providers once, constructor arguments first and injected members after,
 * and returns a new presenter.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.host;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationListHostPresenter_Factory implements Factory<NotificationListHostPresenter> {
  /**
   * This field is a Provider<NotificationProvider>, and get() calls it for the value passed first
   * to the constructor.
   */
  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider;

  private final Provider<NotificationExperienceLogger> notificationExperienceLoggerProvider;

  /**
   * The three Scheduler providers share one type, so the compiler cannot tell io, main and
   * computation apart. Only the parameter position in the constructor, create and newInstance
   * links each one to its role. Reordering them would still compile but would silently swap which
   * scheduler serves which role.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The error dispatcher and the two disposer providers fill constructor slots nine to eleven.
   * Their counterparts ending in 2 feed injectErrorDispatcher, injectDisposer and
   * injectDisposableDisposer.
   */
  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  /**
   * This starts the second group, the fields ending in 2. They mirror the six base-class
   * dependencies and are read only by the member-injection calls in get().
   */
  private final Provider<Scheduler> ioSchedulerProvider2;

  private final Provider<Scheduler> mainSchedulerProvider2;

  private final Provider<Scheduler> computationSchedulerProvider2;

  private final Provider<ErrorDispatcher> errorDispatcherProvider2;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider2;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider2;

  /**
   * The constructor only stores the seventeen providers and resolves none of them. Any failure
   * inside a provider therefore surfaces when get() runs, not when the factory is created.
   */
  public NotificationListHostPresenter_Factory(
      Provider<NotificationProvider> notificationProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationExperienceLogger> notificationExperienceLoggerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<Scheduler> ioSchedulerProvider2,
      Provider<Scheduler> mainSchedulerProvider2,
      Provider<Scheduler> computationSchedulerProvider2,
      Provider<ErrorDispatcher> errorDispatcherProvider2,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider2,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider2) {
    this.notificationProvider = notificationProvider;
    this.notificationAnalyticsDelegateProvider = notificationAnalyticsDelegateProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.notificationFilterStateAccessorProvider = notificationFilterStateAccessorProvider;
    this.notificationExperienceLoggerProvider = notificationExperienceLoggerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.ioSchedulerProvider2 = ioSchedulerProvider2;
    this.mainSchedulerProvider2 = mainSchedulerProvider2;
    this.computationSchedulerProvider2 = computationSchedulerProvider2;
    this.errorDispatcherProvider2 = errorDispatcherProvider2;
    this.disposerProvider2 = disposerProvider2;
    this.disposableDisposerProvider2 = disposableDisposerProvider2;
  }

  @Override
  public NotificationListHostPresenter get() {
    // The constructor arguments are pulled in declaration order. The second-group providers are
    // not consulted until the instance exists, because each member injector call needs an existing
    // presenter.
    NotificationListHostPresenter instance = newInstance(notificationProvider.get(), notificationAnalyticsDelegateProvider.get(), userTrackerProvider.get(), notificationFilterStateAccessorProvider.get(), notificationExperienceLoggerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get(), errorDispatcherProvider.get(), disposerProvider.get(), disposableDisposerProvider.get());
    // From here, the six second-group providers feed the base-class member injector, one call per
    // dependency kind. They follow the same io, main, computation, error dispatcher, disposer and
    // disposable disposer order as the constructor tail.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider2.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider2.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider2.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider2.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider2.get());
    // This is the last step before returning. A presenter built through newInstance alone skips
    // all six injector calls.
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider2.get());
    return instance;
  }

  /**
   * The seventeen parameters follow field order: the five notification-specific providers, then
   * the six constructor-bound base dependencies, then their six counterparts for member injection.
   */
  public static NotificationListHostPresenter_Factory create(
      Provider<NotificationProvider> notificationProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationExperienceLogger> notificationExperienceLoggerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<Scheduler> ioSchedulerProvider2,
      Provider<Scheduler> mainSchedulerProvider2,
      Provider<Scheduler> computationSchedulerProvider2,
      Provider<ErrorDispatcher> errorDispatcherProvider2,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider2,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider2) {
    return new NotificationListHostPresenter_Factory(notificationProvider, notificationAnalyticsDelegateProvider, userTrackerProvider, notificationFilterStateAccessorProvider, notificationExperienceLoggerProvider, ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, ioSchedulerProvider2, mainSchedulerProvider2, computationSchedulerProvider2, errorDispatcherProvider2, disposerProvider2, disposableDisposerProvider2);
  }

  /**
   * This takes only the eleven constructor values. The second group of six has no parameter here,
   * so a presenter built through this method receives none of those values.
   */
  public static NotificationListHostPresenter newInstance(NotificationProvider notificationProvider,
      NotificationAnalyticsDelegate notificationAnalyticsDelegate, ConnieUserTracker userTracker,
      NotificationFilterStateAccessor notificationFilterStateAccessor,
      NotificationExperienceLogger notificationExperienceLogger, Scheduler ioScheduler,
      Scheduler mainScheduler, Scheduler computationScheduler, ErrorDispatcher errorDispatcher,
      LifecycleEventSubscriptionDisposer disposer, CompositeDisposableDisposer disposableDisposer) {
    return new NotificationListHostPresenter(notificationProvider, notificationAnalyticsDelegate, userTracker, notificationFilterStateAccessor, notificationExperienceLogger, ioScheduler, mainScheduler, computationScheduler, errorDispatcher, disposer, disposableDisposer);
  }
}
