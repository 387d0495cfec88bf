/*
 * Fills the analytics field of a LocalAuthCallback. The provider passed to the constructor or to
 * create is held, and it is queried only when injectMembers runs.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthCallback_MembersInjector implements MembersInjector<LocalAuthCallback> {
  private final Provider<LocalAuthAnalytics> analyticsProvider;

  public LocalAuthCallback_MembersInjector(Provider<LocalAuthAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LocalAuthCallback> create(
      Provider<LocalAuthAnalytics> analyticsProvider) {
    return new LocalAuthCallback_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LocalAuthCallback instance) {
    // Each call asks the provider again, so the value set depends on how that provider was bound.
    // The static setter can also be used directly with a ready value.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(LocalAuthCallback instance,
      LocalAuthAnalytics analytics) {
    instance.analytics = analytics;
  }
}
