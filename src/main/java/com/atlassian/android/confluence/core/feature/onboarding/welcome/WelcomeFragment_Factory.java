/*
 * Builds WelcomeFragment instances for Dagger: get() takes a ConnieUserTracker from the stored
 * Provider at call time and passes it to the constructor through newInstance, so each call yields
 * a new fragment.
 */
package com.atlassian.android.confluence.core.feature.onboarding.welcome;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeFragment_Factory implements Factory<WelcomeFragment> {
  private final Provider<ConnieUserTracker> userTrackerProvider;

  public WelcomeFragment_Factory(Provider<ConnieUserTracker> userTrackerProvider) {
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public WelcomeFragment get() {
    // The tracker is resolved on every call rather than when the factory is built, so whether
    // fragments share one tracker depends on that provider's scoping.
    return newInstance(userTrackerProvider.get());
  }

  public static WelcomeFragment_Factory create(Provider<ConnieUserTracker> userTrackerProvider) {
    return new WelcomeFragment_Factory(userTrackerProvider);
  }

  public static WelcomeFragment newInstance(ConnieUserTracker userTracker) {
    return new WelcomeFragment(userTracker);
  }
}
