/*
 * Builds UserScopedStrictNetworkingClientProvider objects for Dagger from an OkHttpClient and a
 * StrictAuthInterceptor only, with no user-agent interceptor among its inputs. Both are resolved
 * through providers when get() runs and passed to newInstance().
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserScopedStrictNetworkingClientProvider_Factory implements Factory<UserScopedStrictNetworkingClientProvider> {
  /**
   * The client provider is asked once per get(); whether it returns one shared client or a new one
   * depends on how OkHttpClient is bound, not on this factory.
   */
  private final Provider<OkHttpClient> applicationScopedNetworkingClientProvider;

  private final Provider<StrictAuthInterceptor> strictAuthInterceptorProvider;

  public UserScopedStrictNetworkingClientProvider_Factory(
      Provider<OkHttpClient> applicationScopedNetworkingClientProvider,
      Provider<StrictAuthInterceptor> strictAuthInterceptorProvider) {
    this.applicationScopedNetworkingClientProvider = applicationScopedNetworkingClientProvider;
    this.strictAuthInterceptorProvider = strictAuthInterceptorProvider;
  }

  @Override
  public UserScopedStrictNetworkingClientProvider get() {
    return newInstance(applicationScopedNetworkingClientProvider.get(), strictAuthInterceptorProvider.get());
  }

  public static UserScopedStrictNetworkingClientProvider_Factory create(
      Provider<OkHttpClient> applicationScopedNetworkingClientProvider,
      Provider<StrictAuthInterceptor> strictAuthInterceptorProvider) {
    return new UserScopedStrictNetworkingClientProvider_Factory(applicationScopedNetworkingClientProvider, strictAuthInterceptorProvider);
  }

  /**
   * Direct construction path used by get(); callers holding both objects can build the client
   * provider without Dagger.
   */
  public static UserScopedStrictNetworkingClientProvider newInstance(
      OkHttpClient applicationScopedNetworkingClient,
      StrictAuthInterceptor strictAuthInterceptor) {
    return new UserScopedStrictNetworkingClientProvider(applicationScopedNetworkingClient, strictAuthInterceptor);
  }
}
