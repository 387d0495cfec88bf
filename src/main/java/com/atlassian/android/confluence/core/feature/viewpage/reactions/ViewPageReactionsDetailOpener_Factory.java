/*
 * Produces ViewPageReactionsDetailOpener objects from a queued navigation controller and an
 * experience tracker. create() stores the two providers, and get() resolves both on each call and
 * forwards them to newInstance(). newInstance() is the direct constructor call, which can also be
 * used with values already at hand.
 */
package com.atlassian.android.confluence.core.feature.viewpage.reactions;

import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPageReactionsDetailOpener_Factory implements Factory<ViewPageReactionsDetailOpener> {
  private final Provider<QueuedAndroidNavController> androidNavProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public ViewPageReactionsDetailOpener_Factory(
      Provider<QueuedAndroidNavController> androidNavProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.androidNavProvider = androidNavProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public ViewPageReactionsDetailOpener get() {
    // The navigation controller is resolved before the tracker, matching the constructor's
    // parameter order; each call returns a new opener.
    return newInstance(androidNavProvider.get(), experienceTrackerProvider.get());
  }

  public static ViewPageReactionsDetailOpener_Factory create(
      Provider<QueuedAndroidNavController> androidNavProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new ViewPageReactionsDetailOpener_Factory(androidNavProvider, experienceTrackerProvider);
  }

  public static ViewPageReactionsDetailOpener newInstance(QueuedAndroidNavController androidNav,
      ExperienceTracker experienceTracker) {
    return new ViewPageReactionsDetailOpener(androidNav, experienceTracker);
  }
}
