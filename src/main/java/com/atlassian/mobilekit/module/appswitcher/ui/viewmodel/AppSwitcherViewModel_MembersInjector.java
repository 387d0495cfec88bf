/*
 * A Dagger MembersInjector that fills an existing AppSwitcherViewModel's apps repository and
 * analytics fields. The providers are kept from construction and queried on each injectMembers
 * call, the repository first. Each static inject method sets one field alone and can be called
 * without an injector instance.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppSwitcherViewModel_MembersInjector implements MembersInjector<AppSwitcherViewModel> {
  /**
   * Providers are stored rather than their values, so nothing is resolved before injection.
   */
  private final Provider<AtlassianAppsRepository> atlassianAppsRepositoryProvider;

  private final Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

  public AppSwitcherViewModel_MembersInjector(Provider<AtlassianAppsRepository> atlassianAppsRepositoryProvider, Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    this.atlassianAppsRepositoryProvider = atlassianAppsRepositoryProvider;
    this.appSwitcherAnalyticsProvider = appSwitcherAnalyticsProvider;
  }

  public static MembersInjector<AppSwitcherViewModel> create(Provider<AtlassianAppsRepository> atlassianAppsRepositoryProvider, Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    return new AppSwitcherViewModel_MembersInjector(atlassianAppsRepositoryProvider, appSwitcherAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppSwitcherViewModel instance) {
    injectAtlassianAppsRepository(instance, atlassianAppsRepositoryProvider.get());
    injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private in AppSwitcherViewModel.
   */
  public static void injectAtlassianAppsRepository(AppSwitcherViewModel instance, AtlassianAppsRepository atlassianAppsRepository) {
    instance.atlassianAppsRepository = atlassianAppsRepository;
  }

  public static void injectAppSwitcherAnalytics(AppSwitcherViewModel instance, AppSwitcherAnalytics appSwitcherAnalytics) {
    instance.appSwitcherAnalytics = appSwitcherAnalytics;
  }
}
