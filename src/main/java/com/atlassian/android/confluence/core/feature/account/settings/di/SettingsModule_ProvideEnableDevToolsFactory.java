/*
 * Supplies a Boolean for Dagger by passing a resolved SiteConfig to
 * SettingsModule.provideEnableDevTools.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModule_ProvideEnableDevToolsFactory implements Factory<Boolean> {
  private final SettingsModule module;

  private final Provider<SiteConfig> siteConfigProvider;

  public SettingsModule_ProvideEnableDevToolsFactory(SettingsModule module,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result of the static method is autoboxed here to satisfy Factory<Boolean>.
    return provideEnableDevTools(module, siteConfigProvider.get());
  }

  public static SettingsModule_ProvideEnableDevToolsFactory create(SettingsModule module,
      Provider<SiteConfig> siteConfigProvider) {
    return new SettingsModule_ProvideEnableDevToolsFactory(module, siteConfigProvider);
  }

  /**
   * Returns a primitive boolean, so there is no null check here, unlike the factories whose module
   * methods return objects.
   */
  public static boolean provideEnableDevTools(SettingsModule instance, SiteConfig siteConfig) {
    return instance.provideEnableDevTools(siteConfig);
  }
}
