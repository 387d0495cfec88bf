/*
 * Binds the LogoutUseCaseAnalytics interface by handing a DefaultLogoutUseCaseAnalyticsTracker to
 * the module's logoutUseCaseAnalytics method. Each get() resolves the tracker, then the static
 * helper runs the module method and null-checks its result. The module's return value reaches the
 * caller unchanged.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultLogoutUseCaseAnalyticsTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the DefaultLogoutUseCaseAnalyticsTracker to MobilekitApplicationModule.logoutUseCaseAnalytics on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_LogoutUseCaseAnalyticsFactory implements Factory<LogoutUseCaseAnalytics> {
  private final MobilekitApplicationModule module;

  private final Provider<DefaultLogoutUseCaseAnalyticsTracker> implProvider;

  /**
   * Only stores its arguments; the tracker Provider is not touched until get() runs.
   */
  public MobilekitApplicationModule_LogoutUseCaseAnalyticsFactory(MobilekitApplicationModule module, Provider<DefaultLogoutUseCaseAnalyticsTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LogoutUseCaseAnalytics get() {
    return logoutUseCaseAnalytics(module, implProvider.get());
  }

  public static MobilekitApplicationModule_LogoutUseCaseAnalyticsFactory create(MobilekitApplicationModule module, Provider<DefaultLogoutUseCaseAnalyticsTracker> implProvider) {
    return new MobilekitApplicationModule_LogoutUseCaseAnalyticsFactory(module, implProvider);
  }

  /**
   * Callable without a factory instance when the tracker is already resolved.
   */
  public static LogoutUseCaseAnalytics logoutUseCaseAnalytics(MobilekitApplicationModule instance, DefaultLogoutUseCaseAnalyticsTracker impl) {
    return Preconditions.checkNotNullFromProvides(instance.logoutUseCaseAnalytics(impl));
  }
}
