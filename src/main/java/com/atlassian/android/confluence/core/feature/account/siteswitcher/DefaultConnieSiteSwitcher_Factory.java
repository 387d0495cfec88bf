/*
 * Builds DefaultConnieSiteSwitcher instances from three dependencies: the AuthApi, a
 * SignedInAuthAccountProvider and a Site. The factory holds a provider for each. get() resolves
 * all three at call time and forwards them to newInstance, which runs the constructor. create()
 * and the public constructor do the same wrapping, so either can be used to build the factory.
 */
package com.atlassian.android.confluence.core.feature.account.siteswitcher;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultConnieSiteSwitcher_Factory implements Factory<DefaultConnieSiteSwitcher> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  /**
   * The Site is read from its provider inside get(), not when the factory is built. Each switcher
   * therefore gets whatever Site the provider returns at the moment that switcher is created.
   */
  private final Provider<Site> siteProvider;

  public DefaultConnieSiteSwitcher_Factory(Provider<AuthApi> authApiProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Site> siteProvider) {
    this.authApiProvider = authApiProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public DefaultConnieSiteSwitcher get() {
    return newInstance(authApiProvider.get(), signedInAuthAccountProvider.get(), siteProvider.get());
  }

  public static DefaultConnieSiteSwitcher_Factory create(Provider<AuthApi> authApiProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Site> siteProvider) {
    return new DefaultConnieSiteSwitcher_Factory(authApiProvider, signedInAuthAccountProvider, siteProvider);
  }

  public static DefaultConnieSiteSwitcher newInstance(AuthApi authApi,
      SignedInAuthAccountProvider signedInAuthAccountProvider, Site site) {
    return new DefaultConnieSiteSwitcher(authApi, signedInAuthAccountProvider, site);
  }
}
