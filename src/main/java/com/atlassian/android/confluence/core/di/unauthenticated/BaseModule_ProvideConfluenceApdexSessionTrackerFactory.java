/*
 * Wraps a SessionApdexTracker in a ConfluenceSessionApdexTracker: get() resolves the tracker from
 * sessionApdexTrackerProvider, gives it to BaseModule.provideConfluenceApdexSessionTracker, and
 * returns the result only after checking it is non-null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideConfluenceApdexSessionTrackerFactory
    implements Factory<ConfluenceSessionApdexTracker> {

  private final BaseModule module;

  /**
   * Provider of the tracker that gets wrapped; it is called once per get(), so without scoping
   * each call may wrap a different tracker.
   */
  private final Provider<SessionApdexTracker> sessionApdexTrackerProvider;

  public BaseModule_ProvideConfluenceApdexSessionTrackerFactory(
      BaseModule module, Provider<SessionApdexTracker> sessionApdexTrackerProvider) {
    this.module = module;
    this.sessionApdexTrackerProvider = sessionApdexTrackerProvider;
  }

  @Override
  public ConfluenceSessionApdexTracker get() {
    // The provider is resolved first and the module second; any failure in the provider stops the
    // call before the module is reached.
    return provideConfluenceApdexSessionTracker(
        module, sessionApdexTrackerProvider.get());
  }

  public static BaseModule_ProvideConfluenceApdexSessionTrackerFactory create(
      BaseModule module, Provider<SessionApdexTracker> sessionApdexTrackerProvider) {
    return new BaseModule_ProvideConfluenceApdexSessionTrackerFactory(
        module, sessionApdexTrackerProvider);
  }

  /**
   * Static form for callers with a tracker already in hand; a null from the module throws a
   * NullPointerException.
   */
  public static ConfluenceSessionApdexTracker provideConfluenceApdexSessionTracker(
      BaseModule module, SessionApdexTracker sessionApdexTracker) {
    return Preconditions.checkNotNullFromProvides(
        module.provideConfluenceApdexSessionTracker(sessionApdexTracker));
  }
}
