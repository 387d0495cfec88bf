/*
 * Supplies an AuthSiteFinder by routing an AuthSiteFinderImpl through the module's siteResolver
 * method. get() fetches the implementation, then the static helper invokes the module and guards
 * against a null return.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_SiteResolverFactory implements Factory<AuthSiteFinder> {
  private final MobilekitApplicationModule module;

  /**
   * Source of the AuthSiteFinderImpl; each get() requests it again because this class caches
   * nothing.
   */
  private final Provider<AuthSiteFinderImpl> implProvider;

  public MobilekitApplicationModule_SiteResolverFactory(MobilekitApplicationModule module,
      Provider<AuthSiteFinderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthSiteFinder get() {
    return siteResolver(module, implProvider.get());
  }

  public static MobilekitApplicationModule_SiteResolverFactory create(
      MobilekitApplicationModule module, Provider<AuthSiteFinderImpl> implProvider) {
    return new MobilekitApplicationModule_SiteResolverFactory(module, implProvider);
  }

  /**
   * Static so the binding can be built without a factory; a null from siteResolver throws
   * NullPointerException.
   */
  public static AuthSiteFinder siteResolver(MobilekitApplicationModule instance,
      AuthSiteFinderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.siteResolver(impl));
  }
}
