/*
 * Assembles an OAuthRepository from an OAuthUseCase, AuthTokenAnalytics, an IO Scheduler, a main
 * Scheduler and the DevicePolicyApi. The constructor only stores the Providers, and nothing is
 * resolved until get(). get() pulls one value from each Provider and hands them, with the module,
 * to the static provideOAuthRepository. That helper calls the module's provideOAuthRepository and
 * rejects a null result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class LibAuthTokenModule_ProvideOAuthRepositoryFactory implements Factory<OAuthRepository> {
  private final LibAuthTokenModule module;

  private final Provider<OAuthUseCase> oauthUseCaseProvider;

  private final Provider<AuthTokenAnalytics> authTokenAnalyticsProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share the type Provider<Scheduler>, so only
   * their parameter order tells them apart. Swapping the two arguments in create or in the
   * constructor compiles and quietly hands each Scheduler to the other parameter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  public LibAuthTokenModule_ProvideOAuthRepositoryFactory(LibAuthTokenModule module,
      Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> authTokenAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    this.module = module;
    this.oauthUseCaseProvider = oauthUseCaseProvider;
    this.authTokenAnalyticsProvider = authTokenAnalyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.devicePolicyProvider = devicePolicyProvider;
  }

  @Override
  public OAuthRepository get() {
    // The Providers are resolved left to right in argument order, so the OAuthUseCase is obtained
    // before the analytics, the Schedulers and the device policy. If one Provider throws, the
    // later ones are never asked.
    return provideOAuthRepository(module, oauthUseCaseProvider.get(), authTokenAnalyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), devicePolicyProvider.get());
  }

  public static LibAuthTokenModule_ProvideOAuthRepositoryFactory create(LibAuthTokenModule module,
      Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> authTokenAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new LibAuthTokenModule_ProvideOAuthRepositoryFactory(module, oauthUseCaseProvider, authTokenAnalyticsProvider, ioSchedulerProvider, mainSchedulerProvider, devicePolicyProvider);
  }

  public static OAuthRepository provideOAuthRepository(LibAuthTokenModule instance,
      OAuthUseCase oauthUseCase, AuthTokenAnalytics authTokenAnalytics, Scheduler ioScheduler,
      Scheduler mainScheduler, DevicePolicyApi devicePolicy) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthRepository(oauthUseCase, authTokenAnalytics, ioScheduler, mainScheduler, devicePolicy));
  }
}
