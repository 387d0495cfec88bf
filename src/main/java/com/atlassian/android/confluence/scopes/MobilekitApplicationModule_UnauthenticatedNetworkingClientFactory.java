/*
 * Provides an OkHttpClient by giving an ApplicationScopedNetworkingClientProvider to the module's
 * unauthenticatedNetworkingClient method, which derives the client from it. get() takes the
 * provider object from providerProvider and passes it, with the stored module, to the static
 * helper, where the resulting client is null-checked.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.network.ApplicationScopedNetworkingClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MobilekitApplicationModule_UnauthenticatedNetworkingClientFactory implements Factory<OkHttpClient> {
  private final MobilekitApplicationModule module;

  /**
   * Yields the ApplicationScopedNetworkingClientProvider, not the client itself; queried on every
   * get().
   */
  private final Provider<ApplicationScopedNetworkingClientProvider> providerProvider;

  public MobilekitApplicationModule_UnauthenticatedNetworkingClientFactory(
      MobilekitApplicationModule module,
      Provider<ApplicationScopedNetworkingClientProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OkHttpClient get() {
    return unauthenticatedNetworkingClient(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_UnauthenticatedNetworkingClientFactory create(
      MobilekitApplicationModule module,
      Provider<ApplicationScopedNetworkingClientProvider> providerProvider) {
    return new MobilekitApplicationModule_UnauthenticatedNetworkingClientFactory(module, providerProvider
        );
  }

  /**
   * The module turns the provider into an OkHttpClient; a null client throws NullPointerException
   * instead of being injected.
   */
  public static OkHttpClient unauthenticatedNetworkingClient(MobilekitApplicationModule instance,
      ApplicationScopedNetworkingClientProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.unauthenticatedNetworkingClient(provider));
  }
}
