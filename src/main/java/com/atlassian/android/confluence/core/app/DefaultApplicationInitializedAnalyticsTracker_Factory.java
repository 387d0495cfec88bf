/*
 * Builds a DefaultApplicationInitializedAnalyticsTracker from two Dagger providers, one for the
 * analytics tracker and one for the active theme provider. get() pulls a value from each provider
 * on every call and passes both to newInstance. Whether those dependencies are shared or recreated
 * is decided by the providers, not by this factory.
 */
package com.atlassian.android.confluence.core.app;

import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultApplicationInitializedAnalyticsTracker_Factory implements Factory<DefaultApplicationInitializedAnalyticsTracker> {
  private final Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider;

  private final Provider<ActiveThemeProvider> activeThemeProvider;

  public DefaultApplicationInitializedAnalyticsTracker_Factory(
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider,
      Provider<ActiveThemeProvider> activeThemeProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.activeThemeProvider = activeThemeProvider;
  }

  @Override
  public DefaultApplicationInitializedAnalyticsTracker get() {
    // The analytics tracker is resolved before the theme provider, and the values are passed to
    // the constructor in that same order.
    return newInstance(analyticsTrackerProvider.get(), activeThemeProvider.get());
  }

  public static DefaultApplicationInitializedAnalyticsTracker_Factory create(
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider,
      Provider<ActiveThemeProvider> activeThemeProvider) {
    return new DefaultApplicationInitializedAnalyticsTracker_Factory(analyticsTrackerProvider, activeThemeProvider);
  }

  /**
   * Constructs the tracker directly from already-resolved values, bypassing the providers
   * entirely.
   */
  public static DefaultApplicationInitializedAnalyticsTracker newInstance(
      AtlassianAnalyticsTracking analyticsTracker, ActiveThemeProvider activeThemeProvider) {
    return new DefaultApplicationInitializedAnalyticsTracker(analyticsTracker, activeThemeProvider);
  }
}
