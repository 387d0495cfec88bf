/*
 * Supplies DefaultNotificationExperienceLogger objects to Dagger, each one wrapping the
 * ExperienceTracker taken from the tracker Provider.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNotificationExperienceLogger_Factory implements Factory<DefaultNotificationExperienceLogger> {
  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public DefaultNotificationExperienceLogger_Factory(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  /**
   * Asks the tracker Provider afresh on each call and returns a new logger every time. Whether
   * loggers share one tracker depends on what that Provider returns.
   */
  @Override
  public DefaultNotificationExperienceLogger get() {
    return newInstance(experienceTrackerProvider.get());
  }

  public static DefaultNotificationExperienceLogger_Factory create(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new DefaultNotificationExperienceLogger_Factory(experienceTrackerProvider);
  }

  /**
   * Direct construction path, also used by get.
   */
  public static DefaultNotificationExperienceLogger newInstance(
      ExperienceTracker experienceTracker) {
    return new DefaultNotificationExperienceLogger(experienceTracker);
  }
}
