/*
 * Supplies NotificationCommentProvider to Dagger by handing NotificationModule a notification
 * provider, a comments data provider, a CompositeDisposables container and io and main schedulers.
 * get resolves the five providers and passes them in a fixed order to the static helper, which
 * calls the module and rejects a null result. The CompositeDisposables value has the same type
 * that NotificationModule_ProvideCompositeDisposablesFactory produces.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationCommentProviderFactory implements Factory<NotificationCommentProvider> {
  private final NotificationModule module;

  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<CommentsDataProvider> commentsDataProvider;

  /**
   * Injected rather than created here, so if that binding is scoped, the comment provider shares
   * one disposal container with everything else that receives it.
   */
  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  /**
   * Same Scheduler type as the main provider below; only argument position keeps them apart, with
   * io first and main second in get, create and the module call.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public NotificationModule_ProvideNotificationCommentProviderFactory(NotificationModule module,
      Provider<NotificationProvider> notificationProvider,
      Provider<CommentsDataProvider> commentsDataProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.notificationProvider = notificationProvider;
    this.commentsDataProvider = commentsDataProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public NotificationCommentProvider get() {
    // Resolves the five dependencies on every call and asks the module for a provider built from
    // them.
    return provideNotificationCommentProvider(module, notificationProvider.get(), commentsDataProvider.get(), compositeDisposablesProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static NotificationModule_ProvideNotificationCommentProviderFactory create(
      NotificationModule module, Provider<NotificationProvider> notificationProvider,
      Provider<CommentsDataProvider> commentsDataProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new NotificationModule_ProvideNotificationCommentProviderFactory(module, notificationProvider, commentsDataProvider, compositeDisposablesProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static NotificationCommentProvider provideNotificationCommentProvider(
      NotificationModule instance, NotificationProvider notificationProvider,
      CommentsDataProvider commentsDataProvider, CompositeDisposables compositeDisposables,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCommentProvider(notificationProvider, commentsDataProvider, compositeDisposables, ioScheduler, mainScheduler));
  }
}
