/*
 * A Dagger MembersInjector that fills three fields of an existing AppSwitcherAdapter: the
 * installed-app launcher, the store launcher and the analytics. The providers are kept from
 * construction, and every injectMembers call asks each provider for a value again, so whether
 * instances are shared depends on the providers. Each static inject method sets a single field and
 * can be called without an injector instance.
 */
package com.atlassian.mobilekit.module.appswitcher.ui;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppSwitcherAdapter_MembersInjector implements MembersInjector<AppSwitcherAdapter> {
  /**
   * Providers are held rather than their values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider;

  private final Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider;

  private final Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

  public AppSwitcherAdapter_MembersInjector(Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider, Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider, Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    this.launchInstalledAppUseCaseProvider = launchInstalledAppUseCaseProvider;
    this.launchPlayStoreUseCaseProvider = launchPlayStoreUseCaseProvider;
    this.appSwitcherAnalyticsProvider = appSwitcherAnalyticsProvider;
  }

  /**
   * Factory entry point that wraps the three providers in a new injector.
   */
  public static MembersInjector<AppSwitcherAdapter> create(Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider, Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider, Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    return new AppSwitcherAdapter_MembersInjector(launchInstalledAppUseCaseProvider, launchPlayStoreUseCaseProvider, appSwitcherAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppSwitcherAdapter instance) {
    // Fields are set in declaration order. They are assigned directly, so the adapter's fields
    // must not be private.
    injectLaunchInstalledAppUseCase(instance, launchInstalledAppUseCaseProvider.get());
    injectLaunchPlayStoreUseCase(instance, launchPlayStoreUseCaseProvider.get());
    injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
  }

  public static void injectLaunchInstalledAppUseCase(AppSwitcherAdapter instance, LaunchInstalledAppUseCase launchInstalledAppUseCase) {
    instance.launchInstalledAppUseCase = launchInstalledAppUseCase;
  }

  public static void injectLaunchPlayStoreUseCase(AppSwitcherAdapter instance, LaunchPlayStoreUseCase launchPlayStoreUseCase) {
    instance.launchPlayStoreUseCase = launchPlayStoreUseCase;
  }

  public static void injectAppSwitcherAnalytics(AppSwitcherAdapter instance, AppSwitcherAnalytics appSwitcherAnalytics) {
    instance.appSwitcherAnalytics = appSwitcherAnalytics;
  }
}
