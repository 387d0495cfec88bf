/*
 * Lets Dagger build DefaultPushExperienceDelegate from an ExperienceTracker. get() resolves the
 * tracker provider and forwards the value to newInstance, which calls the delegate constructor.
 * create wraps a provider in a new factory.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPushExperienceDelegate_Factory implements Factory<DefaultPushExperienceDelegate> {
  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public DefaultPushExperienceDelegate_Factory(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public DefaultPushExperienceDelegate get() {
    // A new delegate is built on every call. Whether delegates share one tracker depends on how
    // the tracker provider is bound.
    return newInstance(experienceTrackerProvider.get());
  }

  public static DefaultPushExperienceDelegate_Factory create(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new DefaultPushExperienceDelegate_Factory(experienceTrackerProvider);
  }

  public static DefaultPushExperienceDelegate newInstance(ExperienceTracker experienceTracker) {
    return new DefaultPushExperienceDelegate(experienceTracker);
  }
}
