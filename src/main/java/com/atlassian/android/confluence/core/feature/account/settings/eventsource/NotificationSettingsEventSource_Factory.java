/*
 * Builds NotificationSettingsEventSource instances from a NotificationGroupChangeTracker and an
 * RxJava Scheduler. Each get() resolves both providers and forwards them to newInstance, which
 * constructs a new event source. create() only wraps the providers and resolves nothing itself.
 */
package com.atlassian.android.confluence.core.feature.account.settings.eventsource;

import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationGroupChangeTracker;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationSettingsEventSource_Factory implements Factory<NotificationSettingsEventSource> {
  private final Provider<NotificationGroupChangeTracker> settingsChangeTrackerProvider;

  /**
   * The Scheduler is bound by type alone, so which RxJava scheduler arrives here depends on the
   * binding that supplies this provider.
   */
  private final Provider<Scheduler> schedulerProvider;

  public NotificationSettingsEventSource_Factory(
      Provider<NotificationGroupChangeTracker> settingsChangeTrackerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.settingsChangeTrackerProvider = settingsChangeTrackerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NotificationSettingsEventSource get() {
    return newInstance(settingsChangeTrackerProvider.get(), schedulerProvider.get());
  }

  public static NotificationSettingsEventSource_Factory create(
      Provider<NotificationGroupChangeTracker> settingsChangeTrackerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new NotificationSettingsEventSource_Factory(settingsChangeTrackerProvider, schedulerProvider);
  }

  /**
   * This is the direct construction path used by get(). Callers that already hold a resolved
   * tracker and scheduler can use it without any provider.
   */
  public static NotificationSettingsEventSource newInstance(
      NotificationGroupChangeTracker settingsChangeTracker, Scheduler scheduler) {
    return new NotificationSettingsEventSource(settingsChangeTracker, scheduler);
  }
}
