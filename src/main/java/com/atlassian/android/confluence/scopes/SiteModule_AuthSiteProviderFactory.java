/*
 * Exposes the AuthSiteProvider interface by passing an AuthSiteProviderImpl to the site module's
 * authSiteProvider method and null-checking what it returns. The implementation is resolved from
 * implProvider on every get() call, since nothing here caches it.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_AuthSiteProviderFactory implements Factory<AuthSiteProvider> {
  private final SiteModule module;

  /**
   * Yields the concrete AuthSiteProviderImpl; only get() resolves it.
   */
  private final Provider<AuthSiteProviderImpl> implProvider;

  public SiteModule_AuthSiteProviderFactory(SiteModule module,
      Provider<AuthSiteProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthSiteProvider get() {
    return authSiteProvider(module, implProvider.get());
  }

  public static SiteModule_AuthSiteProviderFactory create(SiteModule module,
      Provider<AuthSiteProviderImpl> implProvider) {
    return new SiteModule_AuthSiteProviderFactory(module, implProvider);
  }

  public static AuthSiteProvider authSiteProvider(SiteModule instance, AuthSiteProviderImpl impl) {
    // NullPointerException if authSiteProvider returns null.
    return Preconditions.checkNotNullFromProvides(instance.authSiteProvider(impl));
  }
}
