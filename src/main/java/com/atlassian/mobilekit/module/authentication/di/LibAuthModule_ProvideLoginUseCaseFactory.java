/*
 * Builds a LoginUseCase from LibAuthModule using a RestClient, a NetworkManager and an
 * AuthAnalytics drawn from injected providers. The providers are stored at construction and
 * resolved only inside get(), which hands the values to the static provideLoginUseCase. That
 * method calls the module and throws NullPointerException if the module returns null. The inputs
 * have the same types that the RestClient, NetworkManager and AuthAnalytics factories in this
 * package supply, though the providers passed in may come from anywhere.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final LibAuthModule module;

  /**
   * Providers are stored instead of values, so no dependency is created while the factory itself
   * is being built.
   */
  private final Provider<RestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public LibAuthModule_ProvideLoginUseCaseFactory(LibAuthModule module,
      Provider<RestClient> restClientProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public LoginUseCase get() {
    // Arguments are evaluated left to right. If the RestClient provider throws, the call stops
    // before the NetworkManager and AuthAnalytics providers are asked, and each get() resolves all
    // three afresh.
    return provideLoginUseCase(module, restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
  }

  public static LibAuthModule_ProvideLoginUseCaseFactory create(LibAuthModule module,
      Provider<RestClient> restClientProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new LibAuthModule_ProvideLoginUseCaseFactory(module, restClientProvider, networkManagerProvider, authAnalyticsProvider);
  }

  /**
   * Callers that already hold all three dependencies can use this to skip the providers. The
   * module receives them in this order: rest client, network manager, analytics.
   */
  public static LoginUseCase provideLoginUseCase(LibAuthModule instance, RestClient restClient,
      NetworkManager networkManager, AuthAnalytics authAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase(restClient, networkManager, authAnalytics));
  }
}
