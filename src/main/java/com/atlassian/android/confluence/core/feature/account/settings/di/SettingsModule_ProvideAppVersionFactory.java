/*
 * Supplies a String for Dagger by asking SettingsModule.provideAppVersion to derive it from a
 * MobilekitConfiguration resolved from the held provider.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.MobilekitConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideAppVersionFactory implements Factory<String> {
  private final SettingsModule module;

  private final Provider<MobilekitConfiguration> mobilekitConfigurationProvider;

  public SettingsModule_ProvideAppVersionFactory(SettingsModule module,
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider) {
    this.module = module;
    this.mobilekitConfigurationProvider = mobilekitConfigurationProvider;
  }

  @Override
  public String get() {
    // The configuration is resolved on every call, so each request runs the module method again
    // rather than reusing an earlier string.
    return provideAppVersion(module, mobilekitConfigurationProvider.get());
  }

  public static SettingsModule_ProvideAppVersionFactory create(SettingsModule module,
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider) {
    return new SettingsModule_ProvideAppVersionFactory(module, mobilekitConfigurationProvider);
  }

  /**
   * Static path used when the configuration is already resolved; a null from the module method
   * raises NullPointerException through Dagger's Preconditions instead of being returned.
   */
  public static String provideAppVersion(SettingsModule instance,
      MobilekitConfiguration mobilekitConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersion(mobilekitConfiguration));
  }
}
