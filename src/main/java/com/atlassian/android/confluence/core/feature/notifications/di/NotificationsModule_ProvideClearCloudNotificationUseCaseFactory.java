/*
 * Builds a ClearCloudNotificationUseCase for dependency injection from three providers: a
 * NotificationsClient, an IO Scheduler and an ApplicationScopedDisposable. They are handed to the
 * NotificationsModule's provider method. The instance path and the static path end in the same
 * place: get() resolves the three providers and calls the static provide method, which calls the
 * module and rejects a null result. The class keeps no cached result, so each get() call asks the
 * module again.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.feature.notification.usecase.ClearCloudNotificationUseCase;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationsModule_ProvideClearCloudNotificationUseCaseFactory implements Factory<ClearCloudNotificationUseCase> {
  private final NotificationsModule module;

  private final Provider<NotificationsClient> notificationsClientProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  public NotificationsModule_ProvideClearCloudNotificationUseCaseFactory(
      NotificationsModule module, Provider<NotificationsClient> notificationsClientProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider) {
    this.module = module;
    this.notificationsClientProvider = notificationsClientProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
  }

  @Override
  public ClearCloudNotificationUseCase get() {
    // Each provider is resolved at call time, in the same order as the module method's parameters,
    // so a provider that throws stops construction before the module is reached.
    return provideClearCloudNotificationUseCase(module, notificationsClientProvider.get(), ioSchedulerProvider.get(), applicationScopedDisposableProvider.get());
  }

  /**
   * Static creation path that only stores the module and providers; nothing is resolved until
   * get() is called.
   */
  public static NotificationsModule_ProvideClearCloudNotificationUseCaseFactory create(
      NotificationsModule module, Provider<NotificationsClient> notificationsClientProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider) {
    return new NotificationsModule_ProvideClearCloudNotificationUseCaseFactory(module, notificationsClientProvider, ioSchedulerProvider, applicationScopedDisposableProvider);
  }

  public static ClearCloudNotificationUseCase provideClearCloudNotificationUseCase(
      NotificationsModule instance, NotificationsClient notificationsClient, Scheduler ioScheduler,
      ApplicationScopedDisposable applicationScopedDisposable) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither get() nor a direct caller of this method ever receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideClearCloudNotificationUseCase(notificationsClient, ioScheduler, applicationScopedDisposable));
  }
}
