/*
 * Dagger factory that builds a SessionApdexTrackerProvider from an AtlassianAnonymousTracking
 * instance. Each get() resolves the tracker at that moment and delegates to newInstance, so
 * nothing is cached and every call gives a new provider.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SessionApdexTrackerProvider around the injected anonymous tracker.
 */
public final class SessionApdexTrackerProvider_Factory implements Factory<SessionApdexTrackerProvider> {
  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public SessionApdexTrackerProvider_Factory(Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SessionApdexTrackerProvider get() {
    return newInstance(trackerProvider.get());
  }

  public static SessionApdexTrackerProvider_Factory create(Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new SessionApdexTrackerProvider_Factory(trackerProvider);
  }

  /**
   * Lets the Dagger component construct the provider directly when it already holds a tracker.
   */
  public static SessionApdexTrackerProvider newInstance(AtlassianAnonymousTracking tracker) {
    return new SessionApdexTrackerProvider(tracker);
  }
}
