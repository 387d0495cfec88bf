/*
 * Creates AuthAccountApiPrivateUrlProvider instances from an account id string and an AuthApi. On
 * every get() call both are fetched from their Providers and passed through newInstance to the
 * constructor. Nothing is kept between calls.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAccountApiPrivateUrlProvider_Factory implements Factory<AuthAccountApiPrivateUrlProvider> {
  private final Provider<String> accountIdProvider;

  private final Provider<AuthApi> authAPIProvider;

  public AuthAccountApiPrivateUrlProvider_Factory(Provider<String> accountIdProvider,
      Provider<AuthApi> authAPIProvider) {
    this.accountIdProvider = accountIdProvider;
    this.authAPIProvider = authAPIProvider;
  }

  @Override
  public AuthAccountApiPrivateUrlProvider get() {
    // The account id is read before the AuthApi, so each new instance gets whatever the String
    // provider returns at that moment.
    return newInstance(accountIdProvider.get(), authAPIProvider.get());
  }

  public static AuthAccountApiPrivateUrlProvider_Factory create(Provider<String> accountIdProvider,
      Provider<AuthApi> authAPIProvider) {
    return new AuthAccountApiPrivateUrlProvider_Factory(accountIdProvider, authAPIProvider);
  }

  public static AuthAccountApiPrivateUrlProvider newInstance(String accountId, AuthApi authAPI) {
    return new AuthAccountApiPrivateUrlProvider(accountId, authAPI);
  }
}
