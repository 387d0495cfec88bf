/*
 * Creates ReactionAnalytics around a ConnieUserTracker obtained from a Provider. get() fetches the
 * tracker each time and wraps it in a new ReactionAnalytics via newInstance, while create() and
 * newInstance offer static routes to the factory and to the object.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionAnalytics_Factory implements Factory<ReactionAnalytics> {
  private final Provider<ConnieUserTracker> trackerProvider;

  public ReactionAnalytics_Factory(Provider<ConnieUserTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ReactionAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static ReactionAnalytics_Factory create(Provider<ConnieUserTracker> trackerProvider) {
    return new ReactionAnalytics_Factory(trackerProvider);
  }

  public static ReactionAnalytics newInstance(ConnieUserTracker tracker) {
    return new ReactionAnalytics(tracker);
  }
}
