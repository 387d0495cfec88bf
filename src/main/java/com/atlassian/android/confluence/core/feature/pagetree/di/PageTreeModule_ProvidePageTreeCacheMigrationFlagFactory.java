/*
 * Supplies a Boolean flag read from SiteConfig through
 * PageTreeModule.providePageTreeCacheMigrationFlag. get() resolves the SiteConfig provider on
 * every call, so the flag reflects the config object handed over at that moment rather than a
 * value fixed when the factory was made.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

public final class PageTreeModule_ProvidePageTreeCacheMigrationFlagFactory implements Factory<Boolean> {
  private final PageTreeModule module;

  private final javax.inject.Provider<SiteConfig> siteConfigProvider;

  public PageTreeModule_ProvidePageTreeCacheMigrationFlagFactory(PageTreeModule module,
      javax.inject.Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public Boolean get() {
    return providePageTreeCacheMigrationFlag(module, siteConfigProvider.get());
  }

  public static PageTreeModule_ProvidePageTreeCacheMigrationFlagFactory create(
      PageTreeModule module, javax.inject.Provider<SiteConfig> siteConfigProvider) {
    return new PageTreeModule_ProvidePageTreeCacheMigrationFlagFactory(module, siteConfigProvider);
  }

  /**
   * The module method returns a primitive boolean, so no null check is needed; get() boxes it into
   * a Boolean.
   */
  public static boolean providePageTreeCacheMigrationFlag(PageTreeModule instance,
      SiteConfig siteConfig) {
    return instance.providePageTreeCacheMigrationFlag(siteConfig);
  }
}
