/*
 * Creates a DefaultPageLoadExperienceTracker from an ExperienceTracker. get fetches the tracker
 * from its provider each time and passes it to newInstance, while create only stores the provider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageLoadExperienceTracker_Factory implements Factory<DefaultPageLoadExperienceTracker> {
  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public DefaultPageLoadExperienceTracker_Factory(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public DefaultPageLoadExperienceTracker get() {
    // A new DefaultPageLoadExperienceTracker is built on every call; any sharing has to come from
    // how this factory is bound.
    return newInstance(experienceTrackerProvider.get());
  }

  public static DefaultPageLoadExperienceTracker_Factory create(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new DefaultPageLoadExperienceTracker_Factory(experienceTrackerProvider);
  }

  public static DefaultPageLoadExperienceTracker newInstance(
      ExperienceTracker experienceTracker) {
    return new DefaultPageLoadExperienceTracker(experienceTracker);
  }
}
