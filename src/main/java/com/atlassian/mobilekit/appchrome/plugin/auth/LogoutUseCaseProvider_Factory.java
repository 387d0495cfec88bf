/*
 * Builds LogoutUseCaseProvider objects from four inputs: a ScopeHandle typed with
 * InternalUserComponent and UserLogoutType, the Application, a SignedInAuthAccountProvider and a
 * LogoutUseCaseAnalytics. The constructor stores the four Providers. get() resolves them in that
 * order and calls newInstance, which constructs the target directly. Each get() yields a new
 * instance, and this factory keeps no other state.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCaseProvider_Factory implements Factory<LogoutUseCaseProvider> {
  /**
   * Handle whose type arguments are InternalUserComponent and UserLogoutType. It is passed through
   * to the target unchanged.
   */
  private final Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SignedInAuthAccountProvider> userProvider;

  private final Provider<LogoutUseCaseAnalytics> logoutUseCaseAnalyticsProvider;

  public LogoutUseCaseProvider_Factory(
      Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeProvider,
      Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> userProvider,
      Provider<LogoutUseCaseAnalytics> logoutUseCaseAnalyticsProvider) {
    this.scopeProvider = scopeProvider;
    this.applicationProvider = applicationProvider;
    this.userProvider = userProvider;
    this.logoutUseCaseAnalyticsProvider = logoutUseCaseAnalyticsProvider;
  }

  @Override
  public LogoutUseCaseProvider get() {
    // Each of the four providers is called once per get(), in field order, so every new
    // LogoutUseCaseProvider receives whatever each provider returns at that moment.
    return newInstance(scopeProvider.get(), applicationProvider.get(), userProvider.get(), logoutUseCaseAnalyticsProvider.get());
  }

  public static LogoutUseCaseProvider_Factory create(
      Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeProvider,
      Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> userProvider,
      Provider<LogoutUseCaseAnalytics> logoutUseCaseAnalyticsProvider) {
    return new LogoutUseCaseProvider_Factory(scopeProvider, applicationProvider, userProvider, logoutUseCaseAnalyticsProvider);
  }

  public static LogoutUseCaseProvider newInstance(
      ScopeHandle<InternalUserComponent, UserLogoutType> scopeProvider, Application applicationProvider,
      SignedInAuthAccountProvider userProvider, LogoutUseCaseAnalytics logoutUseCaseAnalyticsProvider) {
    return new LogoutUseCaseProvider(scopeProvider, applicationProvider, userProvider, logoutUseCaseAnalyticsProvider);
  }
}
