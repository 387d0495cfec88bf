/*
 * Supplies DefaultShareEventLogger instances to Dagger. get pulls a ConnieUserTracker from the
 * held provider and passes it to the static newInstance, which calls the logger's constructor
 * directly.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultShareEventLogger_Factory implements Factory<DefaultShareEventLogger> {
  private final Provider<ConnieUserTracker> userTrackerProvider;

  public DefaultShareEventLogger_Factory(Provider<ConnieUserTracker> userTrackerProvider) {
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public DefaultShareEventLogger get() {
    // Each call builds a new DefaultShareEventLogger, using whatever tracker the provider returns
    // at that moment.
    return newInstance(userTrackerProvider.get());
  }

  public static DefaultShareEventLogger_Factory create(
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new DefaultShareEventLogger_Factory(userTrackerProvider);
  }

  public static DefaultShareEventLogger newInstance(ConnieUserTracker userTracker) {
    return new DefaultShareEventLogger(userTracker);
  }
}
