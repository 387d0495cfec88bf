/*
 * Builds AuthSiteProviderImpl objects for Dagger from an AuthSiteFinder and two strings, a local
 * account id and a cloud id, resolving all three only when get() runs and passing them straight to
 * the constructor through newInstance().
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSiteProviderImpl_Factory implements Factory<AuthSiteProviderImpl> {
  private final Provider<AuthSiteFinder> authSiteFinderProvider;

  /**
   * Both string providers have the type Provider<String>, so only their position tells them apart;
   * swapping the account id and cloud id arguments in create() or the constructor still compiles
   * and silently swaps the values.
   */
  private final Provider<String> localAccountIdProvider;

  private final Provider<String> cloudIdProvider;

  public AuthSiteProviderImpl_Factory(Provider<AuthSiteFinder> authSiteFinderProvider,
      Provider<String> localAccountIdProvider, Provider<String> cloudIdProvider) {
    this.authSiteFinderProvider = authSiteFinderProvider;
    this.localAccountIdProvider = localAccountIdProvider;
    this.cloudIdProvider = cloudIdProvider;
  }

  @Override
  public AuthSiteProviderImpl get() {
    return newInstance(authSiteFinderProvider.get(), localAccountIdProvider.get(), cloudIdProvider.get());
  }

  public static AuthSiteProviderImpl_Factory create(Provider<AuthSiteFinder> authSiteFinderProvider,
      Provider<String> localAccountIdProvider, Provider<String> cloudIdProvider) {
    return new AuthSiteProviderImpl_Factory(authSiteFinderProvider, localAccountIdProvider, cloudIdProvider);
  }

  public static AuthSiteProviderImpl newInstance(AuthSiteFinder authSiteFinder,
      String localAccountId, String cloudId) {
    return new AuthSiteProviderImpl(authSiteFinder, localAccountId, cloudId);
  }
}
