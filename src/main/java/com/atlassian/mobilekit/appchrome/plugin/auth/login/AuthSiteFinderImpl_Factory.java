/*
 * Builds AuthSiteFinderImpl objects for Dagger by pairing an AuthApi with a ProductIdProvider;
 * get() resolves both dependencies from their providers at call time, while newInstance() takes
 * values already in hand.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSiteFinderImpl_Factory implements Factory<AuthSiteFinderImpl> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<ProductIdProvider> productIdProvider;

  public AuthSiteFinderImpl_Factory(Provider<AuthApi> authApiProvider,
      Provider<ProductIdProvider> productIdProvider) {
    this.authApiProvider = authApiProvider;
    this.productIdProvider = productIdProvider;
  }

  /**
   * Each call asks both providers afresh, AuthApi first, and returns a new object, since this
   * factory keeps no cached instance.
   */
  @Override
  public AuthSiteFinderImpl get() {
    return newInstance(authApiProvider.get(), productIdProvider.get());
  }

  public static AuthSiteFinderImpl_Factory create(Provider<AuthApi> authApiProvider,
      Provider<ProductIdProvider> productIdProvider) {
    return new AuthSiteFinderImpl_Factory(authApiProvider, productIdProvider);
  }

  public static AuthSiteFinderImpl newInstance(AuthApi authApi, ProductIdProvider productIdProvider) {
    return new AuthSiteFinderImpl(authApi, productIdProvider);
  }
}
