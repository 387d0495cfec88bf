/*
 * Builds the SessionBasedAnalyticsTracker binding by passing an AtlassianUserTracking from its
 * provider to BaseAuthenticatedModule.provideSessionBasedAnalyticsTracker. create and the
 * constructor only keep references; the provider is first touched when get is called.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideSessionBasedAnalyticsTrackerFactory implements Factory<SessionBasedAnalyticsTracker> {
  private final BaseAuthenticatedModule module;

  private final Provider<AtlassianUserTracking> trackerProvider;

  public BaseAuthenticatedModule_ProvideSessionBasedAnalyticsTrackerFactory(
      BaseAuthenticatedModule module, Provider<AtlassianUserTracking> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SessionBasedAnalyticsTracker get() {
    // No result is cached, so every call asks the module for a tracker again.
    return provideSessionBasedAnalyticsTracker(module, trackerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideSessionBasedAnalyticsTrackerFactory create(
      BaseAuthenticatedModule module, Provider<AtlassianUserTracking> trackerProvider) {
    return new BaseAuthenticatedModule_ProvideSessionBasedAnalyticsTrackerFactory(module, trackerProvider);
  }

  public static SessionBasedAnalyticsTracker provideSessionBasedAnalyticsTracker(
      BaseAuthenticatedModule instance, AtlassianUserTracking tracker) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionBasedAnalyticsTracker(tracker));
  }
}
