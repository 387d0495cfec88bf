/*
 * Supplies a second OkHttpClient binding, built by UserModule.userScopedStrictNetworkingClient
 * from a UserScopedStrictNetworkingClientProvider. get() resolves that provider, and the static
 * helper passes it to the module and null-checks the result. No client is kept between calls.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserScopedStrictNetworkingClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Passes the UserScopedStrictNetworkingClientProvider to UserModule.userScopedStrictNetworkingClient on every get(); a null result throws NullPointerException.
 */
public final class UserModule_UserScopedStrictNetworkingClientFactory implements Factory<OkHttpClient> {
  private final UserModule module;

  private final Provider<UserScopedStrictNetworkingClientProvider> providerProvider;

  public UserModule_UserScopedStrictNetworkingClientFactory(UserModule module, Provider<UserScopedStrictNetworkingClientProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the strict provider again on each call, before the module runs.
    return userScopedStrictNetworkingClient(module, providerProvider.get());
  }

  public static UserModule_UserScopedStrictNetworkingClientFactory create(UserModule module, Provider<UserScopedStrictNetworkingClientProvider> providerProvider) {
    return new UserModule_UserScopedStrictNetworkingClientFactory(module, providerProvider);
  }

  /**
   * Static helper usable without a factory; the instance argument is the module whose method
   * builds the client.
   */
  public static OkHttpClient userScopedStrictNetworkingClient(UserModule instance, UserScopedStrictNetworkingClientProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.userScopedStrictNetworkingClient(provider));
  }
}
