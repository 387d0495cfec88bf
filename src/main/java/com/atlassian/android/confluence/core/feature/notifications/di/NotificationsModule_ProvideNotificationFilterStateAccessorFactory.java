/*
 * Hands out a NotificationFilterState as the NotificationFilterStateAccessor interface by passing
 * it through the module's provideNotificationFilterStateAccessor. The setter and flow-provider
 * factories take the same kind of state Provider. The accessor therefore reads what a setter wrote
 * only if their Providers return the same state object.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationFilterStateAccessorFactory implements Factory<NotificationFilterStateAccessor> {
  private final NotificationsModule module;

  private final Provider<NotificationFilterState> implProvider;

  public NotificationsModule_ProvideNotificationFilterStateAccessorFactory(
      NotificationsModule module, Provider<NotificationFilterState> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the state on each call and keeps no reference to it, so the accessor holds whatever
   * state implProvider supplies at that moment.
   */
  @Override
  public NotificationFilterStateAccessor get() {
    return provideNotificationFilterStateAccessor(module, implProvider.get());
  }

  public static NotificationsModule_ProvideNotificationFilterStateAccessorFactory create(
      NotificationsModule module, Provider<NotificationFilterState> implProvider) {
    return new NotificationsModule_ProvideNotificationFilterStateAccessorFactory(module, implProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static NotificationFilterStateAccessor provideNotificationFilterStateAccessor(
      NotificationsModule instance, NotificationFilterState impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationFilterStateAccessor(impl));
  }
}
