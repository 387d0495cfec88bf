/*
 * Builds DefaultPushTrackEventLogger instances for Dagger. Each get() takes the current user
 * tracker from its single provider and hands it to newInstance, which calls the logger's
 * constructor, so every call yields a new logger.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPushTrackEventLogger_Factory implements Factory<DefaultPushTrackEventLogger> {
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public DefaultPushTrackEventLogger_Factory(
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public DefaultPushTrackEventLogger get() {
    // The provider is resolved at call time, not when the factory is built, so a scoped provider
    // can decide whether loggers share one tracker.
    return newInstance(connieUserTrackerProvider.get());
  }

  public static DefaultPushTrackEventLogger_Factory create(
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new DefaultPushTrackEventLogger_Factory(connieUserTrackerProvider);
  }

  public static DefaultPushTrackEventLogger newInstance(ConnieUserTracker connieUserTracker) {
    return new DefaultPushTrackEventLogger(connieUserTracker);
  }
}
