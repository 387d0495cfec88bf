/*
 * Fills the injected fields of an already constructed NotificationListPresenter from fifteen
 * Providers held by this injector. injectMembers first sets the six scheduler, error and disposal
 * members through BaseMvpPresenter's injector and the user tracker through
 * BaseAuthenticatedPresenter's injector. It then assigns the eight notification-specific fields
 * directly through the static helpers below. Each Provider is read once per injectMembers call, so
 * the presenter receives whatever instance the binding hands out at that moment. The static
 * helpers can also be called on their own to set a single field.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentFetcher;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationEventProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationListPresenter_MembersInjector implements MembersInjector<NotificationListPresenter> {
  /**
   * The three Scheduler providers share one type, so they are told apart only by their position in
   * the constructor and create arguments; swapping two would still compile but would put the wrong
   * scheduler into the presenter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  /**
   * This holds a Provider of NotificationEventProvider; it is a different dependency from
   * notificationProvider below, and its value is written to the presenter's
   * notificationEventProvider field.
   */
  private final Provider<NotificationEventProvider> notificationEventProvider;

  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<NotificationCommentFetcher> notificationCommentFetcherProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  /**
   * Supplies the NotificationFilterStateFlowProvider that ends up in the presenter's
   * filterModeFlowProvider field; the field name and the type name differ, so search by both when
   * tracing it.
   */
  private final Provider<NotificationFilterStateFlowProvider> filterModeFlowProvider;

  private final Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider;

  private final Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider;

  /**
   * Only stores the providers; no get() is called here, so building the injector creates none of
   * the presenter's dependencies.
   */
  public NotificationListPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<NotificationEventProvider> notificationEventProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<NotificationCommentFetcher> notificationCommentFetcherProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<NotificationFilterStateFlowProvider> filterModeFlowProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.notificationEventProvider = notificationEventProvider;
    this.notificationProvider = notificationProvider;
    this.notificationCommentFetcherProvider = notificationCommentFetcherProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.filterModeFlowProvider = filterModeFlowProvider;
    this.notificationFilterStateAccessorProvider = notificationFilterStateAccessorProvider;
    this.notificationAnalyticsDelegateProvider = notificationAnalyticsDelegateProvider;
  }

  /**
   * Static entry point that forwards every argument to the constructor in the same order; keep
   * both parameter lists aligned, since several arguments share the Scheduler type and a mismatch
   * would not be caught by the compiler.
   */
  public static MembersInjector<NotificationListPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<NotificationEventProvider> notificationEventProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<NotificationCommentFetcher> notificationCommentFetcherProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<NotificationFilterStateFlowProvider> filterModeFlowProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider) {
    return new NotificationListPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, compositeDisposablesProvider, notificationEventProvider, notificationProvider, notificationCommentFetcherProvider, siteConfigProvider, filterModeFlowProvider, notificationFilterStateAccessorProvider, notificationAnalyticsDelegateProvider);
  }

  @Override
  public void injectMembers(NotificationListPresenter instance) {
    // Superclass members are set before the presenter's own fields, through the base class
    // injectors that own the setters for those fields.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    // The user tracker belongs to BaseAuthenticatedPresenter, so its setter comes from that
    // class's injector rather than from this one.
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    // From here on, every field is declared on NotificationListPresenter and is assigned through
    // the static helpers in this class.
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
    injectNotificationEventProvider(instance, notificationEventProvider.get());
    injectNotificationProvider(instance, notificationProvider.get());
    injectNotificationCommentFetcher(instance, notificationCommentFetcherProvider.get());
    injectSiteConfig(instance, siteConfigProvider.get());
    injectFilterModeFlowProvider(instance, filterModeFlowProvider.get());
    injectNotificationFilterStateAccessor(instance, notificationFilterStateAccessorProvider.get());
    injectNotificationAnalyticsDelegate(instance, notificationAnalyticsDelegateProvider.get());
  }

  /**
   * Writes straight to the presenter's field with no check, so a null argument is stored as it is.
   * The field must not be private, or this assignment stops compiling.
   */
  public static void injectCompositeDisposables(NotificationListPresenter instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  /**
   * Direct field write; the value replaces any event provider set earlier on this presenter.
   */
  public static void injectNotificationEventProvider(NotificationListPresenter instance,
      NotificationEventProvider notificationEventProvider) {
    instance.notificationEventProvider = notificationEventProvider;
  }

  public static void injectNotificationProvider(NotificationListPresenter instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  public static void injectNotificationCommentFetcher(NotificationListPresenter instance,
      NotificationCommentFetcher notificationCommentFetcher) {
    instance.notificationCommentFetcher = notificationCommentFetcher;
  }

  /**
   * Same direct assignment pattern as the other helpers: the presenter's siteConfig field is
   * overwritten with no null check.
   */
  public static void injectSiteConfig(NotificationListPresenter instance, SiteConfig siteConfig) {
    instance.siteConfig = siteConfig;
  }

  /**
   * Stores the flow provider under the presenter's filterModeFlowProvider field, the only place
   * where that field name is bound to this type.
   */
  public static void injectFilterModeFlowProvider(NotificationListPresenter instance,
      NotificationFilterStateFlowProvider filterModeFlowProvider) {
    instance.filterModeFlowProvider = filterModeFlowProvider;
  }

  /**
   * The view injector sets a NotificationFilterStateAccessor as well, so whether the presenter and
   * the view share one accessor depends on how that type is scoped.
   */
  public static void injectNotificationFilterStateAccessor(NotificationListPresenter instance,
      NotificationFilterStateAccessor notificationFilterStateAccessor) {
    instance.notificationFilterStateAccessor = notificationFilterStateAccessor;
  }

  public static void injectNotificationAnalyticsDelegate(NotificationListPresenter instance,
      NotificationAnalyticsDelegate notificationAnalyticsDelegate) {
    instance.notificationAnalyticsDelegate = notificationAnalyticsDelegate;
  }
}
