/*
 * Builds UserScopedNetworkingClientProvider objects for Dagger from an OkHttpClient plus two
 * interceptors, a StrictAuthInterceptor and a UserAgentEnrichmentInterceptor. The constructor and
 * create() keep only providers; get() resolves all three and passes them to newInstance() in the
 * order client, strict interceptor, user-agent interceptor.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserScopedNetworkingClientProvider_Factory implements Factory<UserScopedNetworkingClientProvider> {
  /**
   * Supplies the OkHttpClient that the built provider receives as its base client; this factory
   * only forwards it and does not alter the client.
   */
  private final Provider<OkHttpClient> applicationScopedNetworkingClientProvider;

  /**
   * When bound to the interceptor factories in this package, each get() here triggers their get()
   * too, so every user-scoped provider gets its own StrictAuthInterceptor and
   * UserAgentEnrichmentInterceptor instances.
   */
  private final Provider<StrictAuthInterceptor> strictAuthInterceptorProvider;

  private final Provider<UserAgentEnrichmentInterceptor> userAgentEnrichmentInterceptorProvider;

  public UserScopedNetworkingClientProvider_Factory(
      Provider<OkHttpClient> applicationScopedNetworkingClientProvider,
      Provider<StrictAuthInterceptor> strictAuthInterceptorProvider,
      Provider<UserAgentEnrichmentInterceptor> userAgentEnrichmentInterceptorProvider) {
    this.applicationScopedNetworkingClientProvider = applicationScopedNetworkingClientProvider;
    this.strictAuthInterceptorProvider = strictAuthInterceptorProvider;
    this.userAgentEnrichmentInterceptorProvider = userAgentEnrichmentInterceptorProvider;
  }

  @Override
  public UserScopedNetworkingClientProvider get() {
    return newInstance(applicationScopedNetworkingClientProvider.get(), strictAuthInterceptorProvider.get(), userAgentEnrichmentInterceptorProvider.get());
  }

  public static UserScopedNetworkingClientProvider_Factory create(
      Provider<OkHttpClient> applicationScopedNetworkingClientProvider,
      Provider<StrictAuthInterceptor> strictAuthInterceptorProvider,
      Provider<UserAgentEnrichmentInterceptor> userAgentEnrichmentInterceptorProvider) {
    return new UserScopedNetworkingClientProvider_Factory(applicationScopedNetworkingClientProvider, strictAuthInterceptorProvider, userAgentEnrichmentInterceptorProvider);
  }

  public static UserScopedNetworkingClientProvider newInstance(
      OkHttpClient applicationScopedNetworkingClient, StrictAuthInterceptor strictAuthInterceptor,
      UserAgentEnrichmentInterceptor userAgentEnrichmentInterceptor) {
    return new UserScopedNetworkingClientProvider(applicationScopedNetworkingClient, strictAuthInterceptor, userAgentEnrichmentInterceptor);
  }
}
