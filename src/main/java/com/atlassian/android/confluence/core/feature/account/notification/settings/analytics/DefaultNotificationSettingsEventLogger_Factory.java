/*
 * Gives Dagger DefaultNotificationSettingsEventLogger instances built around a ConnieUserTracker.
 * get fetches the tracker from its Provider on every call and hands it to newInstance. Each call
 * therefore constructs a new logger, while whether the tracker is shared depends on how its
 * Provider is scoped.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNotificationSettingsEventLogger_Factory implements Factory<DefaultNotificationSettingsEventLogger> {
  private final Provider<ConnieUserTracker> userTrackerProvider;

  public DefaultNotificationSettingsEventLogger_Factory(Provider<ConnieUserTracker> userTrackerProvider) {
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public DefaultNotificationSettingsEventLogger get() {
    return newInstance(userTrackerProvider.get());
  }

  public static DefaultNotificationSettingsEventLogger_Factory create(
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new DefaultNotificationSettingsEventLogger_Factory(userTrackerProvider);
  }

  /**
   * Direct construction path for callers that already hold a tracker and do not need to go through
   * a Provider.
   */
  public static DefaultNotificationSettingsEventLogger newInstance(ConnieUserTracker userTracker) {
    return new DefaultNotificationSettingsEventLogger(userTracker);
  }
}
