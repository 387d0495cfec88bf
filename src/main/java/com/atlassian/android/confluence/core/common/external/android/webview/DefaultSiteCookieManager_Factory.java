/*
 * Builds DefaultSiteCookieManager objects for Dagger from an auth-headers source and a Site, each
 * held as a Provider. get() resolves both providers on every call and passes the values to
 * newInstance, which callers can also use directly when they already hold both values.
 */
package com.atlassian.android.confluence.core.common.external.android.webview;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSiteCookieManager_Factory implements Factory<DefaultSiteCookieManager> {
  private final Provider<AuthHeadersProvider> authHeadersProvider;

  private final Provider<Site> siteProvider;

  public DefaultSiteCookieManager_Factory(Provider<AuthHeadersProvider> authHeadersProvider,
      Provider<Site> siteProvider) {
    this.authHeadersProvider = authHeadersProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public DefaultSiteCookieManager get() {
    // Auth headers are resolved before the site, matching the constructor order; whether repeated
    // calls see the same Site depends on how that Provider is bound.
    return newInstance(authHeadersProvider.get(), siteProvider.get());
  }

  public static DefaultSiteCookieManager_Factory create(
      Provider<AuthHeadersProvider> authHeadersProvider, Provider<Site> siteProvider) {
    return new DefaultSiteCookieManager_Factory(authHeadersProvider, siteProvider);
  }

  public static DefaultSiteCookieManager newInstance(AuthHeadersProvider authHeadersProvider,
      Site site) {
    return new DefaultSiteCookieManager(authHeadersProvider, site);
  }
}
