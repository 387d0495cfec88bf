/*
 * Builds DefaultCommentsEventLogger instances for Dagger. Each get() call pulls a
 * ConnieUserTracker from the held Provider and hands it to newInstance, which calls the
 * constructor directly. create wraps a Provider in a new factory. Nothing is cached here, so every
 * get() yields a fresh logger.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCommentsEventLogger_Factory implements Factory<DefaultCommentsEventLogger> {
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public DefaultCommentsEventLogger_Factory(Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public DefaultCommentsEventLogger get() {
    return newInstance(connieUserTrackerProvider.get());
  }

  public static DefaultCommentsEventLogger_Factory create(
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new DefaultCommentsEventLogger_Factory(connieUserTrackerProvider);
  }

  public static DefaultCommentsEventLogger newInstance(ConnieUserTracker connieUserTracker) {
    return new DefaultCommentsEventLogger(connieUserTracker);
  }
}
