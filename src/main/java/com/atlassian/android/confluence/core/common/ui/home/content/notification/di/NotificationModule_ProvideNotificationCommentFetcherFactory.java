/*
 * Builds the NotificationCommentFetcher binding by delegating to NotificationModule with seven
 * dependencies: a notification event provider, notification analytics, a page body provider, a
 * comments data provider, an error dispatcher and two RxJava schedulers. create stores the
 * providers. get resolves all of them and calls the static provideNotificationCommentFetcher,
 * which forwards to the module and null-checks the result.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentFetcher;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationCommentFetcherFactory implements Factory<NotificationCommentFetcher> {
  /**
   * The module instance whose method does the actual construction; it is held for the lifetime of
   * this factory.
   */
  private final NotificationModule module;

  /**
   * Same type that NotificationModule_ProvideNotificationEventProviderFactory produces from
   * DefaultNotificationEventProvider.
   */
  private final Provider<NotificationEventProvider> notificationEventProvider;

  private final Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider;

  private final Provider<PageBodyProvider> pageBodyProvider;

  private final Provider<CommentsDataProvider> commentsDataProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * Both scheduler providers have the type Scheduler, so only their position tells them apart; the
   * io one is passed before the main one at every step down to the module call.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public NotificationModule_ProvideNotificationCommentFetcherFactory(NotificationModule module,
      Provider<NotificationEventProvider> notificationEventProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<PageBodyProvider> pageBodyProvider,
      Provider<CommentsDataProvider> commentsDataProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.notificationEventProvider = notificationEventProvider;
    this.notificationAnalyticsDelegateProvider = notificationAnalyticsDelegateProvider;
    this.pageBodyProvider = pageBodyProvider;
    this.commentsDataProvider = commentsDataProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public NotificationCommentFetcher get() {
    // All seven providers are resolved on every call, both schedulers included; a provider that
    // throws stops construction before the module is called.
    return provideNotificationCommentFetcher(module, notificationEventProvider.get(), notificationAnalyticsDelegateProvider.get(), pageBodyProvider.get(), commentsDataProvider.get(), errorDispatcherProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static NotificationModule_ProvideNotificationCommentFetcherFactory create(
      NotificationModule module,
      Provider<NotificationEventProvider> notificationEventProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<PageBodyProvider> pageBodyProvider,
      Provider<CommentsDataProvider> commentsDataProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new NotificationModule_ProvideNotificationCommentFetcherFactory(module, notificationEventProvider, notificationAnalyticsDelegateProvider, pageBodyProvider, commentsDataProvider, errorDispatcherProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Parameter order must mirror the module method; because ioScheduler and mainScheduler share a
   * type, swapping them would still compile but would hand the module the wrong scheduler for each
   * role.
   */
  public static NotificationCommentFetcher provideNotificationCommentFetcher(NotificationModule instance,
      NotificationEventProvider notificationEventProvider,
      NotificationAnalyticsDelegate notificationAnalyticsDelegate,
      PageBodyProvider pageBodyProvider, CommentsDataProvider commentsDataProvider,
      ErrorDispatcher errorDispatcher, Scheduler ioScheduler, Scheduler mainScheduler) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing fetcher fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCommentFetcher(notificationEventProvider, notificationAnalyticsDelegate, pageBodyProvider, commentsDataProvider, errorDispatcher, ioScheduler, mainScheduler));
  }
}
