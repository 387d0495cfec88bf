/*
 * Dagger factory for the collaborative-editing Boolean, which SiteModule computes from a
 * SiteConfig taken from siteConfigProvider.
 */
package com.atlassian.android.confluence.core.common.internal.site.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_ProvideCollabEditEnabledFactory implements Factory<Boolean> {
  private final SiteModule module;

  private final Provider<SiteConfig> siteConfigProvider;

  public SiteModule_ProvideCollabEditEnabledFactory(SiteModule module,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public Boolean get() {
    // A SiteConfig is requested and the module consulted on every get(); this factory caches
    // nothing.
    return provideCollabEditEnabled(module, siteConfigProvider.get());
  }

  public static SiteModule_ProvideCollabEditEnabledFactory create(SiteModule module,
      Provider<SiteConfig> siteConfigProvider) {
    return new SiteModule_ProvideCollabEditEnabledFactory(module, siteConfigProvider);
  }

  public static Boolean provideCollabEditEnabled(SiteModule instance,
      SiteConfig siteConfig) {
    // The flag is boxed, so the module can return null, and checkNotNullFromProvides turns that
    // into a NullPointerException here rather than at some later unboxing site.
    return Preconditions.checkNotNullFromProvides(instance.provideCollabEditEnabled(siteConfig));
  }
}
