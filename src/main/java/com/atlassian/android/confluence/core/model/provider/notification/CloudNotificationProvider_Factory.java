/*
 * Builds CloudNotificationProvider objects for Dagger's dependency graph from six dependency
 * providers. The constructor, or create, stores the providers. get then pulls one value from each,
 * in constructor-parameter order, and hands them to newInstance, which calls the
 * CloudNotificationProvider constructor. newInstance can also be called directly with ready-made
 * dependencies, skipping the providers.
 */
package com.atlassian.android.confluence.core.model.provider.notification;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider;
import com.atlassian.android.confluence.core.feature.notifications.provider.NotificationsStateStore;
import com.atlassian.android.confluence.core.notification.NotificationManager;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the six providers, which are fixed at construction, so one instance can
 * serve repeated get calls.
 */
public final class CloudNotificationProvider_Factory implements Factory<CloudNotificationProvider> {
  /**
   * Each field keeps the Provider itself rather than a resolved value, so nothing is looked up
   * until get runs.
   */
  private final Provider<NotificationsClient> cloudNotificationsClientProvider;

  private final Provider<NotificationMatchProvider> notificationMatchProvider;

  private final Provider<NotificationManager> pushNotificationManagerProvider;

  private final Provider<NotificationsStateStore> unReadNotificationsStateStoreProvider;

  private final Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public CloudNotificationProvider_Factory(
      Provider<NotificationsClient> cloudNotificationsClientProvider,
      Provider<NotificationMatchProvider> notificationMatchProvider,
      Provider<NotificationManager> pushNotificationManagerProvider,
      Provider<NotificationsStateStore> unReadNotificationsStateStoreProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.cloudNotificationsClientProvider = cloudNotificationsClientProvider;
    this.notificationMatchProvider = notificationMatchProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.unReadNotificationsStateStoreProvider = unReadNotificationsStateStoreProvider;
    this.notificationAnalyticsDelegateProvider = notificationAnalyticsDelegateProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public CloudNotificationProvider get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed.
    // Each call builds a new CloudNotificationProvider, though whether its dependencies are shared
    // depends on how each Provider is bound.
    return newInstance(cloudNotificationsClientProvider.get(), notificationMatchProvider.get(), pushNotificationManagerProvider.get(), unReadNotificationsStateStoreProvider.get(), notificationAnalyticsDelegateProvider.get(), siteConfigProvider.get());
  }

  public static CloudNotificationProvider_Factory create(
      Provider<NotificationsClient> cloudNotificationsClientProvider,
      Provider<NotificationMatchProvider> notificationMatchProvider,
      Provider<NotificationManager> pushNotificationManagerProvider,
      Provider<NotificationsStateStore> unReadNotificationsStateStoreProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<SiteConfig> siteConfigProvider) {
    // Static entry point that does the same as the public constructor. It does no null checks, so
    // a null provider only throws a NullPointerException later, inside get.
    return new CloudNotificationProvider_Factory(cloudNotificationsClientProvider, notificationMatchProvider, pushNotificationManagerProvider, unReadNotificationsStateStoreProvider, notificationAnalyticsDelegateProvider, siteConfigProvider);
  }

  public static CloudNotificationProvider newInstance(
      NotificationsClient cloudNotificationsClient,
      NotificationMatchProvider notificationMatchProvider,
      NotificationManager pushNotificationManager,
      NotificationsStateStore unReadNotificationsStateStore,
      NotificationAnalyticsDelegate notificationAnalyticsDelegate, SiteConfig siteConfig) {
    // Argument order must match the CloudNotificationProvider constructor. All six parameter types
    // differ, so swapping two arguments fails to compile rather than silently passing the wrong
    // dependency.
    return new CloudNotificationProvider(cloudNotificationsClient, notificationMatchProvider, pushNotificationManager, unReadNotificationsStateStore, notificationAnalyticsDelegate, siteConfig);
  }
}
