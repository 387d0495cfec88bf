/*
 * Builds AccountScopedPushReceiverService objects for Dagger from six providers. The constructor
 * only stores the providers, so no dependency is resolved until get() runs. Each get() call asks
 * every provider for a value in a fixed order and passes the results to newInstance, which calls
 * the service constructor. create() is a static route to the same factory, and newInstance lets a
 * caller build the service directly when all six dependencies are already in hand.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.notification.NotificationManager;
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field order mirrors the service constructor's parameter order, which get() and newInstance both
 * depend on.
 */
public final class AccountScopedPushReceiverService_Factory implements Factory<AccountScopedPushReceiverService> {
  private final Provider<Site> siteProvider;

  private final Provider<PushExperienceDelegate> pushExperienceDelegateProvider;

  private final Provider<PushTrackEventLogger> pushTrackEventLoggerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<RegistrationProvider> registrationProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * Storing providers rather than values defers resolution, so a provider that fails or is costly
   * is only touched when a service is actually requested.
   */
  public AccountScopedPushReceiverService_Factory(Provider<Site> siteProvider,
      Provider<PushExperienceDelegate> pushExperienceDelegateProvider,
      Provider<PushTrackEventLogger> pushTrackEventLoggerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RegistrationProvider> registrationProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.siteProvider = siteProvider;
    this.pushExperienceDelegateProvider = pushExperienceDelegateProvider;
    this.pushTrackEventLoggerProvider = pushTrackEventLoggerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.registrationProvider = registrationProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  @Override
  public AccountScopedPushReceiverService get() {
    // Every call builds a new service. Whether the six dependencies are shared between services
    // depends only on what each provider returns, for example the same Site object if its provider
    // is scoped.
    return newInstance(siteProvider.get(), pushExperienceDelegateProvider.get(), pushTrackEventLoggerProvider.get(), notificationManagerProvider.get(), registrationProvider.get(), errorDispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists so callers can build the factory without
   * naming the constructor.
   */
  public static AccountScopedPushReceiverService_Factory create(Provider<Site> siteProvider,
      Provider<PushExperienceDelegate> pushExperienceDelegateProvider,
      Provider<PushTrackEventLogger> pushTrackEventLoggerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RegistrationProvider> registrationProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new AccountScopedPushReceiverService_Factory(siteProvider, pushExperienceDelegateProvider, pushTrackEventLoggerProvider, notificationManagerProvider, registrationProvider, errorDispatcherProvider);
  }

  /**
   * Arguments go to the constructor positionally, so site, delegate, logger, notification manager,
   * registration provider and error dispatcher must keep this order.
   */
  public static AccountScopedPushReceiverService newInstance(Site site,
      PushExperienceDelegate pushExperienceDelegate, PushTrackEventLogger pushTrackEventLogger,
      NotificationManager notificationManager, RegistrationProvider registrationProvider,
      ErrorDispatcher errorDispatcher) {
    return new AccountScopedPushReceiverService(site, pushExperienceDelegate, pushTrackEventLogger, notificationManager, registrationProvider, errorDispatcher);
  }
}
