/*
 * Binds FeatureExposedEventsTracker for Dagger by routing a ConnieUserTracker through
 * BaseModule.provideFeatureExposedEventsAnalytics. get() resolves the tracker from its provider
 * and delegates to the static method, which wraps the module result in a non-null check.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideFeatureExposedEventsAnalyticsFactory implements Factory<FeatureExposedEventsTracker> {
  private final BaseModule module;

  /**
   * Held as a Provider so that constructing the factory does not build the tracker; the tracker is
   * resolved once per get().
   */
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public BaseModule_ProvideFeatureExposedEventsAnalyticsFactory(BaseModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.module = module;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public FeatureExposedEventsTracker get() {
    return provideFeatureExposedEventsAnalytics(module, connieUserTrackerProvider.get());
  }

  public static BaseModule_ProvideFeatureExposedEventsAnalyticsFactory create(BaseModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new BaseModule_ProvideFeatureExposedEventsAnalyticsFactory(module, connieUserTrackerProvider);
  }

  public static FeatureExposedEventsTracker provideFeatureExposedEventsAnalytics(BaseModule instance,
      ConnieUserTracker connieUserTracker) {
    // Throws NullPointerException if the module returns null; the incoming tracker itself is not
    // checked here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureExposedEventsAnalytics(connieUserTracker));
  }
}
