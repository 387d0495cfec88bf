/*
 * Dagger factory for the Site binding. On each get it resolves the signed-in account provider, the
 * auth site provider and the URL builder from their providers. It then passes them, with the
 * module, to the static provideSite helper. That helper delegates to SiteModule.provideSite and
 * turns a null result into a NullPointerException, so this path never hands null to consumers of
 * Site.
 */
package com.atlassian.android.confluence.core.common.internal.site.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.site.SiteUrlBuilder;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_ProvideSiteFactory implements Factory<Site> {
  private final SiteModule module;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<AuthSiteProvider> authSiteProvider;

  private final Provider<SiteUrlBuilder> siteUrlBuilderProvider;

  public SiteModule_ProvideSiteFactory(SiteModule module,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> authSiteProvider,
      Provider<SiteUrlBuilder> siteUrlBuilderProvider) {
    this.module = module;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.authSiteProvider = authSiteProvider;
    this.siteUrlBuilderProvider = siteUrlBuilderProvider;
  }

  @Override
  public Site get() {
    return provideSite(module, signedInAuthAccountProvider.get(), authSiteProvider.get(), siteUrlBuilderProvider.get());
  }

  public static SiteModule_ProvideSiteFactory create(SiteModule module,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> authSiteProvider,
      Provider<SiteUrlBuilder> siteUrlBuilderProvider) {
    // create only stores the module and the providers; no dependency is resolved until get is
    // called.
    return new SiteModule_ProvideSiteFactory(module, signedInAuthAccountProvider, authSiteProvider, siteUrlBuilderProvider);
  }

  public static Site provideSite(SiteModule instance,
      SignedInAuthAccountProvider signedInAuthAccountProvider, AuthSiteProvider authSiteProvider,
      SiteUrlBuilder siteUrlBuilder) {
    // Callers that already hold the three dependencies can call this directly and skip the
    // providers.
    return Preconditions.checkNotNull(instance.provideSite(signedInAuthAccountProvider, authSiteProvider, siteUrlBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
