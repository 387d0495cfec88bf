/*
 * Dagger members injector that fills the OAuth use case, analytics and device-integrity reporter
 * fields of an AuthTokenModule from their providers.
 */
package com.atlassian.mobilekit.module.authentication.tokens;

import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.tokens.security.AndroidDeviceIntegrityReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthTokenModule_MembersInjector implements MembersInjector<AuthTokenModule> {
  private final Provider<OAuthUseCase> oauthUseCaseProvider;

  private final Provider<AuthTokenAnalytics> analyticsProvider;

  private final Provider<AndroidDeviceIntegrityReporter> integrityReporterProvider;

  /**
   * Providers are stored unresolved, so nothing is created until injectMembers runs.
   */
  public AuthTokenModule_MembersInjector(Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<AndroidDeviceIntegrityReporter> integrityReporterProvider) {
    this.oauthUseCaseProvider = oauthUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.integrityReporterProvider = integrityReporterProvider;
  }

  public static MembersInjector<AuthTokenModule> create(
      Provider<OAuthUseCase> oauthUseCaseProvider, Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<AndroidDeviceIntegrityReporter> integrityReporterProvider) {
    return new AuthTokenModule_MembersInjector(oauthUseCaseProvider, analyticsProvider, integrityReporterProvider);
  }

  @Override
  public void injectMembers(AuthTokenModule instance) {
    injectOauthUseCase(instance, oauthUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectIntegrityReporter(instance, integrityReporterProvider.get());
  }

  /**
   * The static setters let a single field be set without providers, and they need the module's
   * fields to be non-private and visible within this package.
   */
  public static void injectOauthUseCase(AuthTokenModule instance, OAuthUseCase oauthUseCase) {
    instance.oauthUseCase = oauthUseCase;
  }

  public static void injectAnalytics(AuthTokenModule instance, AuthTokenAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectIntegrityReporter(AuthTokenModule instance,
      AndroidDeviceIntegrityReporter integrityReporter) {
    instance.integrityReporter = integrityReporter;
  }
}
