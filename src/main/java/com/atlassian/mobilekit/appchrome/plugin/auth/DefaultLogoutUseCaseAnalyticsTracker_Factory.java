/*
 * Creates DefaultLogoutUseCaseAnalyticsTracker instances whose only dependency is an
 * AtlassianAnonymousTracking. That dependency is taken from the stored Provider on each get() call
 * and passed through newInstance to the constructor.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLogoutUseCaseAnalyticsTracker_Factory implements Factory<DefaultLogoutUseCaseAnalyticsTracker> {
  private final Provider<AtlassianAnonymousTracking> anonymousTrackerProvider;

  public DefaultLogoutUseCaseAnalyticsTracker_Factory(
      Provider<AtlassianAnonymousTracking> anonymousTrackerProvider) {
    this.anonymousTrackerProvider = anonymousTrackerProvider;
  }

  @Override
  public DefaultLogoutUseCaseAnalyticsTracker get() {
    // A new tracker object is built per call. Whether the underlying anonymous tracker is shared
    // depends on its provider's binding.
    return newInstance(anonymousTrackerProvider.get());
  }

  public static DefaultLogoutUseCaseAnalyticsTracker_Factory create(
      Provider<AtlassianAnonymousTracking> anonymousTrackerProvider) {
    return new DefaultLogoutUseCaseAnalyticsTracker_Factory(anonymousTrackerProvider);
  }

  public static DefaultLogoutUseCaseAnalyticsTracker newInstance(
      AtlassianAnonymousTracking anonymousTrackerProvider) {
    return new DefaultLogoutUseCaseAnalyticsTracker(anonymousTrackerProvider);
  }
}
