/*
 * Dagger factory that binds SiteCookieManager to whatever SiteModule.provideSiteCookieManager
 * returns for a DefaultSiteCookieManager. get pulls the implementation from its provider on each
 * call and passes it through the static helper, which generated components can also call directly.
 */
package com.atlassian.android.confluence.core.common.internal.site.di;

import com.atlassian.android.confluence.core.common.external.android.webview.DefaultSiteCookieManager;
import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_ProvideSiteCookieManagerFactory implements Factory<SiteCookieManager> {
  private final SiteModule module;

  private final Provider<DefaultSiteCookieManager> implProvider;

  public SiteModule_ProvideSiteCookieManagerFactory(SiteModule module,
      Provider<DefaultSiteCookieManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteCookieManager get() {
      return provideSiteCookieManager(module, implProvider.get());
  }

  public static SiteModule_ProvideSiteCookieManagerFactory create(SiteModule module,
      Provider<DefaultSiteCookieManager> implProvider) {
    return new SiteModule_ProvideSiteCookieManagerFactory(module, implProvider);
  }

  public static SiteCookieManager provideSiteCookieManager(SiteModule instance,
      DefaultSiteCookieManager impl) {
    // A null result from the module is rejected with a NullPointerException carrying this message,
    // because the binding is not declared nullable.
    return Preconditions.checkNotNull(instance.provideSiteCookieManager(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
