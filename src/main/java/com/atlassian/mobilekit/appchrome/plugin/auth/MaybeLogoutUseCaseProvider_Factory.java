/*
 * Supplies MaybeLogoutUseCaseProvider objects built from a ScopeContainer, the Application and a
 * LogoutUseCaseAnalytics. Here a whole ScopeContainer is injected rather than a ScopeHandle for a
 * single scope. Each get() resolves the three Providers in field order and passes them through
 * newInstance to the constructor, producing a new object with no caching in this factory.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.ScopeContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaybeLogoutUseCaseProvider_Factory implements Factory<MaybeLogoutUseCaseProvider> {
  private final Provider<ScopeContainer> scopeContainerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LogoutUseCaseAnalytics> logoutUseCaseAnalyticsProvider;

  public MaybeLogoutUseCaseProvider_Factory(Provider<ScopeContainer> scopeContainerProvider,
      Provider<Application> applicationProvider,
      Provider<LogoutUseCaseAnalytics> logoutUseCaseAnalyticsProvider) {
    this.scopeContainerProvider = scopeContainerProvider;
    this.applicationProvider = applicationProvider;
    this.logoutUseCaseAnalyticsProvider = logoutUseCaseAnalyticsProvider;
  }

  @Override
  public MaybeLogoutUseCaseProvider get() {
    return newInstance(scopeContainerProvider.get(), applicationProvider.get(), logoutUseCaseAnalyticsProvider.get());
  }

  public static MaybeLogoutUseCaseProvider_Factory create(
      Provider<ScopeContainer> scopeContainerProvider, Provider<Application> applicationProvider,
      Provider<LogoutUseCaseAnalytics> logoutUseCaseAnalyticsProvider) {
    return new MaybeLogoutUseCaseProvider_Factory(scopeContainerProvider, applicationProvider, logoutUseCaseAnalyticsProvider);
  }

  /**
   * Parameter names end in Provider, but the values are already resolved. They reach the
   * constructor in the same order as the fields.
   */
  public static MaybeLogoutUseCaseProvider newInstance(ScopeContainer scopeContainerProvider,
      Application applicationProvider, LogoutUseCaseAnalytics logoutUseCaseAnalyticsProvider) {
    return new MaybeLogoutUseCaseProvider(scopeContainerProvider, applicationProvider, logoutUseCaseAnalyticsProvider);
  }
}
