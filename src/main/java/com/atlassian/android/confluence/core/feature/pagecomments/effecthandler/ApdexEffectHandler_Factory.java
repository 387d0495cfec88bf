/*
 * Builds ApdexEffectHandler instances for injection, each constructed around a
 * ConfluenceSessionApdexTracker taken from the held provider. create wraps a provider in a
 * factory, and get resolves the tracker and calls newInstance. newInstance lets callers build the
 * handler directly when they already hold a tracker.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ApdexEffectHandler_Factory implements Factory<ApdexEffectHandler> {
  private final Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexTrackerProvider;

  public ApdexEffectHandler_Factory(
      Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexTrackerProvider) {
    this.confluenceSessionApdexTrackerProvider = confluenceSessionApdexTrackerProvider;
  }

  @Override
  public ApdexEffectHandler get() {
    // The tracker is resolved on each call, so every handler gets whatever the provider yields at
    // that moment.
    return newInstance(confluenceSessionApdexTrackerProvider.get());
  }

  public static ApdexEffectHandler_Factory create(
      Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexTrackerProvider) {
    return new ApdexEffectHandler_Factory(confluenceSessionApdexTrackerProvider);
  }

  public static ApdexEffectHandler newInstance(
      ConfluenceSessionApdexTracker confluenceSessionApdexTracker) {
    // Plain constructor call that yields a new handler each time it runs.
    return new ApdexEffectHandler(confluenceSessionApdexTracker);
  }
}
