/*
 * Builds ExperienceTrackingProvider objects for Dagger from two injected providers, one for
 * analytics tracking and one for an ExperienceTrackerStore. The constructor or create() stores the
 * providers once; each get() then resolves both dependencies and hands them to newInstance().
 */
package com.atlassian.mobilekit.appchrome.plugin.experience;

import com.atlassian.android.confluence.core.experience.ExperienceTrackerStore;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceTrackingProvider_Factory implements Factory<ExperienceTrackingProvider> {
  private final Provider<AtlassianAnalyticsTracking> analyticsProvider;

  private final Provider<ExperienceTrackerStore> storeProvider;

  public ExperienceTrackingProvider_Factory(Provider<AtlassianAnalyticsTracking> analyticsProvider,
      Provider<ExperienceTrackerStore> storeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ExperienceTrackingProvider get() {
    // Both providers are queried on every call and a new ExperienceTrackingProvider is built each
    // time; whether the analytics and store objects are shared depends on what the providers
    // return.
    return newInstance(analyticsProvider.get(), storeProvider.get());
  }

  public static ExperienceTrackingProvider_Factory create(
      Provider<AtlassianAnalyticsTracking> analyticsProvider,
      Provider<ExperienceTrackerStore> storeProvider) {
    return new ExperienceTrackingProvider_Factory(analyticsProvider, storeProvider);
  }

  public static ExperienceTrackingProvider newInstance(AtlassianAnalyticsTracking analytics,
      ExperienceTrackerStore store) {
    return new ExperienceTrackingProvider(analytics, store);
  }
}
