/*
 * Builds DefaultTreeAnalytics instances for Dagger around a ConnieUserTracker taken from its
 * provider on each get call.
 */
package com.atlassian.android.confluence.core.feature.tree;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTreeAnalytics_Factory implements Factory<DefaultTreeAnalytics> {
  private final Provider<ConnieUserTracker> userTrackerProvider;

  public DefaultTreeAnalytics_Factory(Provider<ConnieUserTracker> userTrackerProvider) {
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public DefaultTreeAnalytics get() {
    // Every call creates a new DefaultTreeAnalytics, though two calls may still share a tracker if
    // its provider returns the same object.
    return newInstance(userTrackerProvider.get());
  }

  public static DefaultTreeAnalytics_Factory create(Provider<ConnieUserTracker> userTrackerProvider) {
    return new DefaultTreeAnalytics_Factory(userTrackerProvider);
  }

  public static DefaultTreeAnalytics newInstance(ConnieUserTracker userTracker) {
    return new DefaultTreeAnalytics(userTracker);
  }
}
