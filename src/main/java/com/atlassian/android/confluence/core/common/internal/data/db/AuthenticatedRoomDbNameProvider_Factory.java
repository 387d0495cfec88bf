package com.atlassian.android.confluence.core.common.internal.data.db;

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AuthenticatedRoomDbNameProvider from the signed-in account provider, the site provider
 * and a ConnieAccount.
 */
public final class AuthenticatedRoomDbNameProvider_Factory implements Factory<AuthenticatedRoomDbNameProvider> {
  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<AuthSiteProvider> siteProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public AuthenticatedRoomDbNameProvider_Factory(
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> siteProvider, Provider<ConnieAccount> connieAccountProvider) {
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.siteProvider = siteProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  /**
   * Each call takes a ConnieAccount from its provider, so the instance built reflects whatever
   * account that provider returns at the moment of the call.
   */
  @Override
  public AuthenticatedRoomDbNameProvider get() {
    return newInstance(signedInAuthAccountProvider.get(), siteProvider.get(), connieAccountProvider.get());
  }

  public static AuthenticatedRoomDbNameProvider_Factory create(
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> siteProvider, Provider<ConnieAccount> connieAccountProvider) {
    return new AuthenticatedRoomDbNameProvider_Factory(signedInAuthAccountProvider, siteProvider, connieAccountProvider);
  }

  /**
   * Arguments go to the constructor in the same order they are received here.
   */
  public static AuthenticatedRoomDbNameProvider newInstance(
      SignedInAuthAccountProvider signedInAuthAccountProvider, AuthSiteProvider site,
      ConnieAccount connieAccount) {
    return new AuthenticatedRoomDbNameProvider(signedInAuthAccountProvider, site, connieAccount);
  }
}
