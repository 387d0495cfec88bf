/*
 * Produces LoggingMediaUploadFailedListener instances for Dagger, each built around a
 * ConnieUserTracker taken from a Provider when get() is called.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingMediaUploadFailedListener_Factory implements Factory<LoggingMediaUploadFailedListener> {
  /**
   * The tracker is kept behind a Provider, so none is obtained until a listener is actually
   * requested.
   */
  private final Provider<ConnieUserTracker> userTrackerProvider;

  public LoggingMediaUploadFailedListener_Factory(
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public LoggingMediaUploadFailedListener get() {
    // A new listener is built on every call; this factory shares nothing between them.
    return newInstance(userTrackerProvider.get());
  }

  public static LoggingMediaUploadFailedListener_Factory create(
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new LoggingMediaUploadFailedListener_Factory(userTrackerProvider);
  }

  public static LoggingMediaUploadFailedListener newInstance(
      ConnieUserTracker userTracker) {
    return new LoggingMediaUploadFailedListener(userTracker);
  }
}
