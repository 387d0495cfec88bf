/*
 * Builds a ConnieUserTracker from an AtlassianAnonymousTracking instance: get() takes one from
 * trackerProvider, passes it to BaseModule.provideConnieUserTracker, and returns the non-null
 * result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideConnieUserTrackerFactory implements Factory<ConnieUserTracker> {

  private final BaseModule module;

  /**
   * Resolved anew on every get(); this class keeps no tracker between calls, so any reuse depends
   * on how the provider is scoped.
   */
  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public BaseModule_ProvideConnieUserTrackerFactory(
      BaseModule module, Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ConnieUserTracker get() {
    return provideConnieUserTracker(module, trackerProvider.get());
  }

  public static BaseModule_ProvideConnieUserTrackerFactory create(
      BaseModule module, Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new BaseModule_ProvideConnieUserTrackerFactory(module, trackerProvider);
  }

  /**
   * Both get() and outside callers pass through this null check, so a null from the module throws
   * a NullPointerException.
   */
  public static ConnieUserTracker provideConnieUserTracker(
      BaseModule module, AtlassianAnonymousTracking tracker) {
    return Preconditions.checkNotNullFromProvides(module.provideConnieUserTracker(tracker));
  }
}
