/*
 * Dagger factory for ApdexAppLaunchTrackerProvider. get() resolves a CoroutineScope and a
 * SessionApdexTracker on each call and passes both to newInstance, which builds a fresh
 * ApdexAppLaunchTrackerProvider each time.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds ApdexAppLaunchTrackerProvider from the main coroutine scope and the session Apdex tracker.
 */
public final class ApdexAppLaunchTrackerProvider_Factory implements Factory<ApdexAppLaunchTrackerProvider> {
  /**
   * A plain CoroutineScope type; which scope arrives depends on the graph's binding for it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Provides SessionApdexTracker itself, not SessionApdexTrackerProvider, so the graph must bind
   * that type.
   */
  private final Provider<SessionApdexTracker> trackerProvider;

  public ApdexAppLaunchTrackerProvider_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<SessionApdexTracker> trackerProvider) {
    this.scopeProvider = scopeProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ApdexAppLaunchTrackerProvider get() {
    return newInstance(scopeProvider.get(), trackerProvider.get());
  }

  public static ApdexAppLaunchTrackerProvider_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<SessionApdexTracker> trackerProvider) {
    return new ApdexAppLaunchTrackerProvider_Factory(scopeProvider, trackerProvider);
  }

  public static ApdexAppLaunchTrackerProvider newInstance(CoroutineScope scope, SessionApdexTracker tracker) {
    return new ApdexAppLaunchTrackerProvider(scope, tracker);
  }
}
