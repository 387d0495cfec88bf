/*
 * Builds DefaultShortlinkAnalytics from a ConnieUserTracker and an ExperienceTracker supplied
 * through Providers. get() resolves both Providers at call time and hands the results to
 * newInstance, which runs the constructor, while create only wraps the two Providers in a new
 * factory.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultShortlinkAnalytics_Factory implements Factory<DefaultShortlinkAnalytics> {
  private final Provider<ConnieUserTracker> analyticsTrackerProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public DefaultShortlinkAnalytics_Factory(Provider<ConnieUserTracker> analyticsTrackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public DefaultShortlinkAnalytics get() {
    // Nothing is cached, so each get() returns a new DefaultShortlinkAnalytics built from whatever
    // the two Providers return at that moment.
    return newInstance(analyticsTrackerProvider.get(), experienceTrackerProvider.get());
  }

  public static DefaultShortlinkAnalytics_Factory create(
      Provider<ConnieUserTracker> analyticsTrackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new DefaultShortlinkAnalytics_Factory(analyticsTrackerProvider, experienceTrackerProvider);
  }

  public static DefaultShortlinkAnalytics newInstance(ConnieUserTracker analyticsTracker,
      ExperienceTracker experienceTracker) {
    return new DefaultShortlinkAnalytics(analyticsTracker, experienceTracker);
  }
}
