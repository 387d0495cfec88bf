/*
 * Provides DefaultMacroLoadExperienceTracker objects to Dagger, each wrapping an
 * ExperienceTracker. The tracker is taken from an injected provider on every get call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultMacroLoadExperienceTracker_Factory implements Factory<DefaultMacroLoadExperienceTracker> {
  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public DefaultMacroLoadExperienceTracker_Factory(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public DefaultMacroLoadExperienceTracker get() {
    // A new tracker wrapper is built on every call. Whether the wrappers share one
    // ExperienceTracker depends on how that provider is scoped.
    return newInstance(experienceTrackerProvider.get());
  }

  // Stores the provider only; the ExperienceTracker is not resolved until get is called.
  public static DefaultMacroLoadExperienceTracker_Factory create(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new DefaultMacroLoadExperienceTracker_Factory(experienceTrackerProvider);
  }

  // Direct construction path for callers that already have an ExperienceTracker.
  public static DefaultMacroLoadExperienceTracker newInstance(ExperienceTracker experienceTracker) {
    return new DefaultMacroLoadExperienceTracker(experienceTracker);
  }
}
