/*
 * Binds the NotificationMatchProvider interface for injection. The
 * DefaultNotificationMatchProvider from its provider is handed to
 * NotificationsModule.provideNotificationMatchProvider, and whatever that method returns is what
 * consumers receive.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.feature.notifications.data.model.DefaultNotificationMatchProvider;
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationMatchProviderFactory implements Factory<NotificationMatchProvider> {
  private final NotificationsModule module;

  private final Provider<DefaultNotificationMatchProvider> implProvider;

  public NotificationsModule_ProvideNotificationMatchProviderFactory(NotificationsModule module,
      Provider<DefaultNotificationMatchProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationMatchProvider get() {
    // The implementation is taken from implProvider at each call, so whether the same object comes
    // back depends on that provider, not on this class.
    return provideNotificationMatchProvider(module, implProvider.get());
  }

  public static NotificationsModule_ProvideNotificationMatchProviderFactory create(
      NotificationsModule module, Provider<DefaultNotificationMatchProvider> implProvider) {
    return new NotificationsModule_ProvideNotificationMatchProviderFactory(module, implProvider);
  }

  public static NotificationMatchProvider provideNotificationMatchProvider(
      NotificationsModule instance, DefaultNotificationMatchProvider impl) {
    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationMatchProvider(impl));
  }
}
