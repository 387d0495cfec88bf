/*
 * Builds an OAuthUseCase from an AuthTokenRestClient, a NetworkManager and AuthTokenAnalytics by
 * calling the module's provideOAuthUseCase. The dependencies arrive as Providers at construction
 * and are resolved only in get(), with one fresh value drawn from each per call. The
 * OAuthRepository factory takes a Provider<OAuthUseCase>, which this class can serve as.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideOAuthUseCaseFactory implements Factory<OAuthUseCase> {
  private final LibAuthTokenModule module;

  private final Provider<AuthTokenRestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthTokenAnalytics> authAnalyticsProvider;

  public LibAuthTokenModule_ProvideOAuthUseCaseFactory(LibAuthTokenModule module,
      Provider<AuthTokenRestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthTokenAnalytics> authAnalyticsProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public OAuthUseCase get() {
    // Evaluation follows the argument list: rest client, then network manager, then analytics. An
    // exception from an earlier Provider stops the later ones from being asked.
    return provideOAuthUseCase(module, restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
  }

  public static LibAuthTokenModule_ProvideOAuthUseCaseFactory create(LibAuthTokenModule module,
      Provider<AuthTokenRestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthTokenAnalytics> authAnalyticsProvider) {
    return new LibAuthTokenModule_ProvideOAuthUseCaseFactory(module, restClientProvider, networkManagerProvider, authAnalyticsProvider);
  }

  public static OAuthUseCase provideOAuthUseCase(LibAuthTokenModule instance,
      AuthTokenRestClient restClient, NetworkManager networkManager,
      AuthTokenAnalytics authAnalytics) {
    // A null use case from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthUseCase(restClient, networkManager, authAnalytics));
  }
}
