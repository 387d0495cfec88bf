/*
 * Root of the filter-state bindings: calls the module's provideNotificationFilterState and needs
 * no dependency besides the module.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_ProvideNotificationFilterStateFactory implements Factory<NotificationFilterState> {
  private final NotificationsModule module;

  public NotificationsModule_ProvideNotificationFilterStateFactory(NotificationsModule module) {
    this.module = module;
  }

  /**
   * Calls the module method on every request and stores nothing. Whether the accessor, setter and
   * flow provider share one state therefore depends on how this factory is wrapped, not on this
   * class.
   */
  @Override
  public NotificationFilterState get() {
    return provideNotificationFilterState(module);
  }

  public static NotificationsModule_ProvideNotificationFilterStateFactory create(
      NotificationsModule module) {
    return new NotificationsModule_ProvideNotificationFilterStateFactory(module);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static NotificationFilterState provideNotificationFilterState(NotificationsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationFilterState());
  }
}
