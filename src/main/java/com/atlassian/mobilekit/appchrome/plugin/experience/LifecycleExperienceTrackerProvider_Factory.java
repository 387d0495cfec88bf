/*
 * Builds LifecycleExperienceTrackerProvider objects for Dagger from a coroutine scope and an
 * ExperienceTracker. Both providers are stored at construction, and each get() resolves them
 * before calling newInstance().
 */
package com.atlassian.mobilekit.appchrome.plugin.experience;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleExperienceTrackerProvider_Factory implements Factory<LifecycleExperienceTrackerProvider> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ExperienceTracker> trackerProvider;

  public LifecycleExperienceTrackerProvider_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<ExperienceTracker> trackerProvider) {
    this.scopeProvider = scopeProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LifecycleExperienceTrackerProvider get() {
    // The scope is fetched before the tracker, matching the parameter order of newInstance(), and
    // a fresh object results from every call.
    return newInstance(scopeProvider.get(), trackerProvider.get());
  }

  public static LifecycleExperienceTrackerProvider_Factory create(
      Provider<CoroutineScope> scopeProvider, Provider<ExperienceTracker> trackerProvider) {
    return new LifecycleExperienceTrackerProvider_Factory(scopeProvider, trackerProvider);
  }

  /**
   * Takes ready values rather than providers, so each call builds exactly one new
   * LifecycleExperienceTrackerProvider from the given scope and tracker.
   */
  public static LifecycleExperienceTrackerProvider newInstance(CoroutineScope scope,
      ExperienceTracker tracker) {
    return new LifecycleExperienceTrackerProvider(scope, tracker);
  }
}
