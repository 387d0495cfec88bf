/*
 * Lets Dagger create DefaultPNDismissEventHandler from one NotificationProvider. get() resolves
 * that provider and hands the value to newInstance, which calls the handler constructor. create
 * wraps the provider in a new factory.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPNDismissEventHandler_Factory implements Factory<DefaultPNDismissEventHandler> {
  /**
   * The field is named cloudNotificationProvider but is typed by the general NotificationProvider
   * interface, so whichever binding of that interface exists is the one injected.
   */
  private final Provider<NotificationProvider> cloudNotificationProvider;

  public DefaultPNDismissEventHandler_Factory(
      Provider<NotificationProvider> cloudNotificationProvider) {
    this.cloudNotificationProvider = cloudNotificationProvider;
  }

  @Override
  public DefaultPNDismissEventHandler get() {
    return newInstance(cloudNotificationProvider.get());
  }

  public static DefaultPNDismissEventHandler_Factory create(
      Provider<NotificationProvider> cloudNotificationProvider) {
    return new DefaultPNDismissEventHandler_Factory(cloudNotificationProvider);
  }

  public static DefaultPNDismissEventHandler newInstance(
      NotificationProvider cloudNotificationProvider) {
    return new DefaultPNDismissEventHandler(cloudNotificationProvider);
  }
}
