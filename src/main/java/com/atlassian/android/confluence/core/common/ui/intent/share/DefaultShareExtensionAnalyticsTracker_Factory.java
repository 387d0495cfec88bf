/*
 * Builds DefaultShareExtensionAnalyticsTracker objects for Dagger by taking an
 * AtlassianAnalyticsTracking from a provider and passing it to the constructor. create wraps a
 * provider in a factory, get resolves that provider, and newInstance does the construction.
 */
package com.atlassian.android.confluence.core.common.ui.intent.share;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultShareExtensionAnalyticsTracker_Factory implements Factory<DefaultShareExtensionAnalyticsTracker> {
  private final Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider;

  public DefaultShareExtensionAnalyticsTracker_Factory(
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DefaultShareExtensionAnalyticsTracker get() {
    // The provider is queried on every call, so each get returns a new tracker built from whatever
    // tracking object the provider hands out at that moment.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static DefaultShareExtensionAnalyticsTracker_Factory create(
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider) {
    return new DefaultShareExtensionAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static DefaultShareExtensionAnalyticsTracker newInstance(
      AtlassianAnalyticsTracking analyticsTracker) {
    return new DefaultShareExtensionAnalyticsTracker(analyticsTracker);
  }
}
