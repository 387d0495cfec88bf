/*
 * Builds AuthHeadersProvider objects for Dagger from a local account id string and an AuthApi,
 * resolving both from their providers only when get() is called.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthHeadersProvider_Factory implements Factory<AuthHeadersProvider> {
  /**
   * The account id arrives through a bare Provider<String>, so the binding that supplies it
   * decides which account the built headers provider is tied to; this factory passes the string on
   * unchecked.
   */
  private final Provider<String> localAccountIdProvider;

  private final Provider<AuthApi> authApiProvider;

  public AuthHeadersProvider_Factory(Provider<String> localAccountIdProvider,
      Provider<AuthApi> authApiProvider) {
    this.localAccountIdProvider = localAccountIdProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthHeadersProvider get() {
    return newInstance(localAccountIdProvider.get(), authApiProvider.get());
  }

  public static AuthHeadersProvider_Factory create(Provider<String> localAccountIdProvider,
      Provider<AuthApi> authApiProvider) {
    return new AuthHeadersProvider_Factory(localAccountIdProvider, authApiProvider);
  }

  public static AuthHeadersProvider newInstance(String localAccountId, AuthApi authApi) {
    return new AuthHeadersProvider(localAccountId, authApi);
  }
}
