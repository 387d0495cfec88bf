/*
 * Exposes NotificationFilterState as a NotificationFilterStateFlowProvider through the module's
 * provideNotificationFilterStateFlowProvider. This lets consumers depend on the flow-provider view
 * of the state alone.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory implements Factory<NotificationFilterStateFlowProvider> {
  private final NotificationsModule module;

  private final Provider<NotificationFilterState> implProvider;

  public NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory(
      NotificationsModule module, Provider<NotificationFilterState> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Asks implProvider for the state on every call. Observers see changes made through the setter
   * only if implProvider and the setter's Provider return the same state instance.
   */
  @Override
  public NotificationFilterStateFlowProvider get() {
    return provideNotificationFilterStateFlowProvider(module, implProvider.get());
  }

  public static NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory create(
      NotificationsModule module, Provider<NotificationFilterState> implProvider) {
    return new NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory(module, implProvider);
  }

  /**
   * Direct path with no Provider. It throws NullPointerException if the module returns null.
   */
  public static NotificationFilterStateFlowProvider provideNotificationFilterStateFlowProvider(
      NotificationsModule instance, NotificationFilterState impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationFilterStateFlowProvider(impl));
  }
}
