/*
 * Supplies the enable-reactions Boolean, computed by PageAccountModule.provideEnableReactions from
 * the SiteConfig fetched on each get().
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageAccountModule_ProvideEnableReactionsFactory implements Factory<Boolean> {
  private final PageAccountModule module;

  private final Provider<SiteConfig> siteConfigProvider;

  public PageAccountModule_ProvideEnableReactionsFactory(PageAccountModule module,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public Boolean get() {
    // The flag is recomputed from the current SiteConfig on every call rather than stored.
    return provideEnableReactions(module, siteConfigProvider.get());
  }

  public static PageAccountModule_ProvideEnableReactionsFactory create(PageAccountModule module,
      Provider<SiteConfig> siteConfigProvider) {
    return new PageAccountModule_ProvideEnableReactionsFactory(module, siteConfigProvider);
  }

  /**
   * Returns a primitive boolean, so unlike the media factories no null check is needed; get()
   * boxes it into a Boolean.
   */
  public static boolean provideEnableReactions(PageAccountModule instance, SiteConfig siteConfig) {
    return instance.provideEnableReactions(siteConfig);
  }
}
