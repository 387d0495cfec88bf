/*
 * Supplies AuthAccountSiteUrlsProvider objects. get() takes one account id string and one AuthApi
 * from the stored providers and passes them through newInstance to the constructor, building a new
 * object per call with no caching.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAccountSiteUrlsProvider_Factory implements Factory<AuthAccountSiteUrlsProvider> {
  private final Provider<String> accountIdProvider;

  private final Provider<AuthApi> authAPIProvider;

  public AuthAccountSiteUrlsProvider_Factory(Provider<String> accountIdProvider,
      Provider<AuthApi> authAPIProvider) {
    this.accountIdProvider = accountIdProvider;
    this.authAPIProvider = authAPIProvider;
  }

  @Override
  public AuthAccountSiteUrlsProvider get() {
    return newInstance(accountIdProvider.get(), authAPIProvider.get());
  }

  public static AuthAccountSiteUrlsProvider_Factory create(Provider<String> accountIdProvider,
      Provider<AuthApi> authAPIProvider) {
    return new AuthAccountSiteUrlsProvider_Factory(accountIdProvider, authAPIProvider);
  }

  /**
   * Used by get(). It accepts already-resolved values, so the String here is the account id
   * itself, not a provider.
   */
  public static AuthAccountSiteUrlsProvider newInstance(String accountId, AuthApi authAPI) {
    return new AuthAccountSiteUrlsProvider(accountId, authAPI);
  }
}
