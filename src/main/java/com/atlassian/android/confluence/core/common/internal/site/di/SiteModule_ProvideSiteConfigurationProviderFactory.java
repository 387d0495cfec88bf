/*
 * Dagger factory that binds the SiteSettingsProvider interface: each get() takes a
 * DefaultSiteSettingsProvider from implProvider and returns what
 * SiteModule.provideSiteConfigurationProvider makes of it.
 */
package com.atlassian.android.confluence.core.common.internal.site.di;

import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_ProvideSiteConfigurationProviderFactory implements Factory<SiteSettingsProvider> {
  private final SiteModule module;

  /**
   * Supplies the concrete implementation; its own scoping decides whether each get() sees the same
   * object.
   */
  private final Provider<DefaultSiteSettingsProvider> implProvider;

  public SiteModule_ProvideSiteConfigurationProviderFactory(SiteModule module,
      Provider<DefaultSiteSettingsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteSettingsProvider get() {
    return provideSiteConfigurationProvider(module, implProvider.get());
  }

  public static SiteModule_ProvideSiteConfigurationProviderFactory create(SiteModule module,
      Provider<DefaultSiteSettingsProvider> implProvider) {
    // Only wraps the arguments; no implementation is created until get() runs.
    return new SiteModule_ProvideSiteConfigurationProviderFactory(module, implProvider);
  }

  public static SiteSettingsProvider provideSiteConfigurationProvider(SiteModule instance,
      DefaultSiteSettingsProvider impl) {
    // A null result from the module throws a NullPointerException here, so dependents never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteConfigurationProvider(impl));
  }
}
