/*
 * Supplies DefaultPushRegistrationAnalytics to Dagger from a user tracker provider and an app
 * preferences provider. get() resolves both providers at call time and hands the values to
 * newInstance, which calls the constructor. create() and newInstance are static shortcuts to the
 * same two steps.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPushRegistrationAnalytics_Factory implements Factory<DefaultPushRegistrationAnalytics> {
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public DefaultPushRegistrationAnalytics_Factory(
      Provider<ConnieUserTracker> connieUserTrackerProvider, Provider<AppPrefs> appPrefsProvider) {
    this.connieUserTrackerProvider = connieUserTrackerProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public DefaultPushRegistrationAnalytics get() {
    // Tracker first, then preferences, matching the constructor; each call yields a new analytics
    // object, sharing dependencies only if the providers return shared values.
    return newInstance(connieUserTrackerProvider.get(), appPrefsProvider.get());
  }

  public static DefaultPushRegistrationAnalytics_Factory create(
      Provider<ConnieUserTracker> connieUserTrackerProvider, Provider<AppPrefs> appPrefsProvider) {
    return new DefaultPushRegistrationAnalytics_Factory(connieUserTrackerProvider, appPrefsProvider);
  }

  /**
   * Skips the providers, so it can be called directly once both dependencies are already resolved.
   */
  public static DefaultPushRegistrationAnalytics newInstance(
      ConnieUserTracker connieUserTracker, AppPrefs appPrefs) {
    return new DefaultPushRegistrationAnalytics(connieUserTracker, appPrefs);
  }
}
