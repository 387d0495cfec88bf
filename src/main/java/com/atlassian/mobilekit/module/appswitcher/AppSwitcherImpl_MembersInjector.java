/*
 * Sets the appSwitcherAnalytics field on an existing AppSwitcherImpl. It can take the value from
 * its Provider through injectMembers, or through the static helper that DaggerAppSwitcherComponent
 * calls with a value it already holds.
 */
package com.atlassian.mobilekit.module.appswitcher;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSwitcherImpl_MembersInjector implements MembersInjector<AppSwitcherImpl> {
  private final Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

  public AppSwitcherImpl_MembersInjector(Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    this.appSwitcherAnalyticsProvider = appSwitcherAnalyticsProvider;
  }

  @Override
  public void injectMembers(AppSwitcherImpl instance) {
    // Asks the provider again on every injection, so whether instances are shared depends on the
    // Provider supplied to create.
    injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
  }

  public static MembersInjector<AppSwitcherImpl> create(
      Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    return new AppSwitcherImpl_MembersInjector(appSwitcherAnalyticsProvider);
  }

  public static void injectAppSwitcherAnalytics(AppSwitcherImpl instance,
      AppSwitcherAnalytics appSwitcherAnalytics) {
    // Plain field assignment, which requires appSwitcherAnalytics to stay non-private and
    // reachable from this package.
    instance.appSwitcherAnalytics = appSwitcherAnalytics;
  }
}
