/*
 * Builds an AuthenticatedDeepLinkDispatchDelegate for the Dagger graph from five Providers stored
 * at construction. Nothing is resolved until get() runs. Each call to get() asks every Provider
 * for a value, in the constructor's argument order, and passes those values to the static
 * newInstance, which calls the delegate's constructor directly. The static create is how wiring
 * code builds this factory from the Providers, while newInstance can also be called with objects
 * that are already resolved.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedDeepLinkDispatchDelegate_Factory implements Factory<AuthenticatedDeepLinkDispatchDelegate> {
  private final Provider<Site> siteProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<AuthSiteFinder> siteFinderProvider;

  private final Provider<DeepLinkDispatchDelegate> deepLinkDispatchDelegateProvider;

  private final Provider<DraftProvider> draftProvider;

  public AuthenticatedDeepLinkDispatchDelegate_Factory(Provider<Site> siteProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteFinder> siteFinderProvider,
      Provider<DeepLinkDispatchDelegate> deepLinkDispatchDelegateProvider,
      Provider<DraftProvider> draftProvider) {
    this.siteProvider = siteProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.siteFinderProvider = siteFinderProvider;
    this.deepLinkDispatchDelegateProvider = deepLinkDispatchDelegateProvider;
    this.draftProvider = draftProvider;
  }

  @Override
  public AuthenticatedDeepLinkDispatchDelegate get() {
    // Each call builds a new delegate with nothing cached here. Whether the five dependencies are
    // shared between delegates depends only on the Providers passed in, not on this factory.
    return newInstance(siteProvider.get(), signedInAuthAccountProvider.get(), siteFinderProvider.get(), deepLinkDispatchDelegateProvider.get(), draftProvider.get());
  }

  public static AuthenticatedDeepLinkDispatchDelegate_Factory create(
      Provider<Site> siteProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteFinder> siteFinderProvider,
      Provider<DeepLinkDispatchDelegate> deepLinkDispatchDelegateProvider,
      Provider<DraftProvider> draftProvider) {
    return new AuthenticatedDeepLinkDispatchDelegate_Factory(siteProvider, signedInAuthAccountProvider, siteFinderProvider, deepLinkDispatchDelegateProvider, draftProvider);
  }

  /**
   * The argument order matches the AuthenticatedDeepLinkDispatchDelegate constructor, so
   * reordering these parameters needs the same change in the call inside get().
   */
  public static AuthenticatedDeepLinkDispatchDelegate newInstance(Site site,
      SignedInAuthAccountProvider signedInAuthAccountProvider, AuthSiteFinder siteFinder,
      DeepLinkDispatchDelegate deepLinkDispatchDelegate, DraftProvider draftProvider) {
    return new AuthenticatedDeepLinkDispatchDelegate(site, signedInAuthAccountProvider, siteFinder, deepLinkDispatchDelegate, draftProvider);
  }
}
