/*
 * Supplies a NotificationProvider to the Dagger graph by delegating to
 * NotificationsModule.provideNotificationProvider. The factory holds the module instance and six
 * javax.inject Providers, and resolves none of them until get() is called. Each get() pulls one
 * value from every Provider in constructor order: the cloud client, the match provider, the push
 * manager, the unread state store, the analytics delegate and the site config. It then passes them
 * to the static helper, which calls the module method and rejects a null result. The static helper
 * can also be called directly when the dependencies are already at hand.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider;
import com.atlassian.android.confluence.core.feature.notifications.provider.NotificationsStateStore;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;
import com.atlassian.android.confluence.core.notification.NotificationManager;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory keeps no result between calls, so every get() runs the module method again and
 * builds a new NotificationProvider unless the module returns a shared object.
 */
public final class NotificationsModule_ProvideNotificationProviderFactory implements Factory<NotificationProvider> {
  private final NotificationsModule module;

  private final Provider<NotificationsClient> cloudNotificationsClientProvider;

  private final Provider<NotificationMatchProvider> notificationMatchProvider;

  private final Provider<NotificationManager> pushNotificationManagerProvider;

  private final Provider<NotificationsStateStore> unReadNotificationsStateStoreProvider;

  private final Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public NotificationsModule_ProvideNotificationProviderFactory(
      NotificationsModule module,
      Provider<NotificationsClient> cloudNotificationsClientProvider,
      Provider<NotificationMatchProvider> notificationMatchProvider,
      Provider<NotificationManager> pushNotificationManagerProvider,
      Provider<NotificationsStateStore> unReadNotificationsStateStoreProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.cloudNotificationsClientProvider = cloudNotificationsClientProvider;
    this.notificationMatchProvider = notificationMatchProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.unReadNotificationsStateStoreProvider = unReadNotificationsStateStoreProvider;
    this.notificationAnalyticsDelegateProvider = notificationAnalyticsDelegateProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public NotificationProvider get() {
    // The arguments are evaluated left to right, so the Providers are asked in the order shown. If
    // one of them throws, the later ones are never resolved and the module method is not called.
    return provideNotificationProvider(module, cloudNotificationsClientProvider.get(), notificationMatchProvider.get(), pushNotificationManagerProvider.get(), unReadNotificationsStateStoreProvider.get(), notificationAnalyticsDelegateProvider.get(), siteConfigProvider.get());
  }

  /**
   * This does the same as the public constructor. Both only store the Provider references, so
   * creating the factory never triggers dependency resolution.
   */
  public static NotificationsModule_ProvideNotificationProviderFactory create(
      NotificationsModule module,
      Provider<NotificationsClient> cloudNotificationsClientProvider,
      Provider<NotificationMatchProvider> notificationMatchProvider,
      Provider<NotificationManager> pushNotificationManagerProvider,
      Provider<NotificationsStateStore> unReadNotificationsStateStoreProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<SiteConfig> siteConfigProvider) {
    return new NotificationsModule_ProvideNotificationProviderFactory(module, cloudNotificationsClientProvider, notificationMatchProvider, pushNotificationManagerProvider, unReadNotificationsStateStoreProvider, notificationAnalyticsDelegateProvider, siteConfigProvider);
  }

  public static NotificationProvider provideNotificationProvider(NotificationsModule instance,
      NotificationsClient cloudNotificationsClient, NotificationMatchProvider notificationMatchProvider,
      NotificationManager pushNotificationManager,
      NotificationsStateStore unReadNotificationsStateStore,
      NotificationAnalyticsDelegate notificationAnalyticsDelegate, SiteConfig siteConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // Because of this, a null NotificationProvider never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationProvider(cloudNotificationsClient, notificationMatchProvider, pushNotificationManager, unReadNotificationsStateStore, notificationAnalyticsDelegate, siteConfig));
  }
}
