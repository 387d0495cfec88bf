/*
 * Builds DefaultViewPageErrorEventsLogger objects from a ConnieUserTracker supplied through a
 * provider. get() resolves the tracker and passes it to newInstance.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultViewPageErrorEventsLogger_Factory implements Factory<DefaultViewPageErrorEventsLogger> {
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public DefaultViewPageErrorEventsLogger_Factory(
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public DefaultViewPageErrorEventsLogger get() {
    // Each get() constructs a fresh logger; only the tracker may be shared, depending on what its
    // provider returns.
    return newInstance(connieUserTrackerProvider.get());
  }

  public static DefaultViewPageErrorEventsLogger_Factory create(
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new DefaultViewPageErrorEventsLogger_Factory(connieUserTrackerProvider);
  }

  /**
   * Builds a logger directly from a tracker already in hand, bypassing the provider.
   */
  public static DefaultViewPageErrorEventsLogger newInstance(ConnieUserTracker connieUserTracker) {
    return new DefaultViewPageErrorEventsLogger(connieUserTracker);
  }
}
