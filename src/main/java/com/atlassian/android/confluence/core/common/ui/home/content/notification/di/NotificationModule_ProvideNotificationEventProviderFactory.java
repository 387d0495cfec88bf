/*
 * Binds the NotificationEventProvider interface through NotificationModule, passing it a
 * DefaultNotificationEventProvider resolved by Dagger.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationEventProviderFactory implements Factory<NotificationEventProvider> {
  private final NotificationModule module;

  /**
   * Supplies the concrete implementation, resolved on each get call and handed to the module
   * method.
   */
  private final Provider<DefaultNotificationEventProvider> implProvider;

  public NotificationModule_ProvideNotificationEventProviderFactory(NotificationModule module,
      Provider<DefaultNotificationEventProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationEventProvider get() {
    return provideNotificationEventProvider(module, implProvider.get());
  }

  public static NotificationModule_ProvideNotificationEventProviderFactory create(
      NotificationModule module,
      Provider<DefaultNotificationEventProvider> implProvider) {
    return new NotificationModule_ProvideNotificationEventProviderFactory(module, implProvider);
  }

  public static NotificationEventProvider provideNotificationEventProvider(
      NotificationModule instance, DefaultNotificationEventProvider impl) {
    // The module's return value is null-checked; a null throws a NullPointerException, so
    // consumers such as the comment fetcher factory never receive a null event provider.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationEventProvider(impl));
  }
}
