/*
 * Exposes NotificationFilterState as a NotificationFilterStateSetter through the module's
 * provideNotificationFilterStateSetter. It is the third of three interfaces built from the same
 * state type, alongside the accessor and flow provider.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateSetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationFilterStateSetterFactory implements Factory<NotificationFilterStateSetter> {
  private final NotificationsModule module;

  private final Provider<NotificationFilterState> implProvider;

  public NotificationsModule_ProvideNotificationFilterStateSetterFactory(
      NotificationsModule module, Provider<NotificationFilterState> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Fetches the state from implProvider on each call. For a written filter to reach the accessor
   * and flow provider, all three Providers must yield the same state object, and this class holds
   * no state of its own to guarantee that.
   */
  @Override
  public NotificationFilterStateSetter get() {
    return provideNotificationFilterStateSetter(module, implProvider.get());
  }

  public static NotificationsModule_ProvideNotificationFilterStateSetterFactory create(
      NotificationsModule module, Provider<NotificationFilterState> implProvider) {
    return new NotificationsModule_ProvideNotificationFilterStateSetterFactory(module, implProvider);
  }

  /**
   * Null-checks the module's result and throws NullPointerException on null, so a setter is never
   * injected as null.
   */
  public static NotificationFilterStateSetter provideNotificationFilterStateSetter(
      NotificationsModule instance, NotificationFilterState impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationFilterStateSetter(impl));
  }
}
