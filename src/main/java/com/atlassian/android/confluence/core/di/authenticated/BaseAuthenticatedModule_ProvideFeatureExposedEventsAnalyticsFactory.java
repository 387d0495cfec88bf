/*
 * Dagger factory for FeatureExposedEventsTracker. get fetches a ConnieUserTracker from its
 * provider and hands it to BaseAuthenticatedModule.provideFeatureExposedEventsAnalytics. The
 * static method can also be called directly with an already built tracker, skipping the provider.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideFeatureExposedEventsAnalyticsFactory implements Factory<FeatureExposedEventsTracker> {
  private final BaseAuthenticatedModule module;

  /**
   * Resolved lazily in get, so creating this factory does not build the ConnieUserTracker.
   */
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public BaseAuthenticatedModule_ProvideFeatureExposedEventsAnalyticsFactory(
      BaseAuthenticatedModule module, Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.module = module;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public FeatureExposedEventsTracker get() {
    return provideFeatureExposedEventsAnalytics(module, connieUserTrackerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideFeatureExposedEventsAnalyticsFactory create(
      BaseAuthenticatedModule module, Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new BaseAuthenticatedModule_ProvideFeatureExposedEventsAnalyticsFactory(module, connieUserTrackerProvider);
  }

  public static FeatureExposedEventsTracker provideFeatureExposedEventsAnalytics(
      BaseAuthenticatedModule instance, ConnieUserTracker connieUserTracker) {
    // A null tracker from the module stops here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureExposedEventsAnalytics(connieUserTracker));
  }
}
