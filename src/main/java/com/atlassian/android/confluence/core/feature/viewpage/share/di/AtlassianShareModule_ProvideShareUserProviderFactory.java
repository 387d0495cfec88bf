/*
 * Creates a ShareUserProvider from the app's UserProvider, the current Site and the SiteConfig by
 * calling AtlassianShareModule.provideShareUserProvider. The ShareConfig factory also takes a
 * ShareUserProvider as input. get resolves the three providers on every call. The static
 * provideShareUserProvider then invokes the module and turns a null result into a
 * NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.internal.account.user.UserProvider;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianShareModule_ProvideShareUserProviderFactory
    implements Factory<ShareUserProvider> {
  private final AtlassianShareModule module;

  /**
   * Named userProvider, but it is a Provider of the app's UserProvider. get calls it once to
   * obtain the UserProvider that is passed to the module.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<Site> siteProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public AtlassianShareModule_ProvideShareUserProviderFactory(AtlassianShareModule module,
      Provider<UserProvider> userProvider,
      Provider<Site> siteProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.siteProvider = siteProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public ShareUserProvider get() {
    // The argument order matches the module method: user provider, site, site config.
    return provideShareUserProvider(module, userProvider.get(), siteProvider.get(), siteConfigProvider.get());
  }

  public static AtlassianShareModule_ProvideShareUserProviderFactory create(
      AtlassianShareModule module, Provider<UserProvider> userProvider,
      Provider<Site> siteProvider, Provider<SiteConfig> siteConfigProvider) {
    return new AtlassianShareModule_ProvideShareUserProviderFactory(module, userProvider, siteProvider, siteConfigProvider);
  }

  public static ShareUserProvider provideShareUserProvider(AtlassianShareModule instance,
      UserProvider userProvider, Site site, SiteConfig siteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareUserProvider(userProvider, site, siteConfig));
  }
}
