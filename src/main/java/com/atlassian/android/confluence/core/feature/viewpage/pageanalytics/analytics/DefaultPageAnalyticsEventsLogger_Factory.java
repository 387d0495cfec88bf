/*
 * Creates a DefaultPageAnalyticsEventsLogger that receives both an ExperienceTracker and a
 * ConnieUserTracker. create and the constructor only store the two providers. get pulls one value
 * from each, experience tracker first, and hands them to newInstance, which calls the logger's
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageAnalyticsEventsLogger_Factory implements Factory<DefaultPageAnalyticsEventsLogger> {
  private final Provider<ExperienceTracker> experienceTrackerProvider;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public DefaultPageAnalyticsEventsLogger_Factory(
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public DefaultPageAnalyticsEventsLogger get() {
    // Each call produces a new logger; if both trackers must be shared across loggers, that has to
    // come from how their providers are bound.
    return newInstance(experienceTrackerProvider.get(), connieUserTrackerProvider.get());
  }

  public static DefaultPageAnalyticsEventsLogger_Factory create(
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new DefaultPageAnalyticsEventsLogger_Factory(experienceTrackerProvider, connieUserTrackerProvider);
  }

  public static DefaultPageAnalyticsEventsLogger newInstance(
      ExperienceTracker experienceTracker, ConnieUserTracker connieUserTracker) {
    return new DefaultPageAnalyticsEventsLogger(experienceTracker, connieUserTracker);
  }
}
