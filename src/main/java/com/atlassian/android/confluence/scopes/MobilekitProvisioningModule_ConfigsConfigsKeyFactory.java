/*
 * Supplies a String key that MobilekitProvisioningModule.configsConfigsKey derives from
 * MobilekitConfiguration. get() reads the configuration from its Provider and delegates to the
 * static method.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_ConfigsConfigsKeyFactory implements Factory<String> {
  private final MobilekitProvisioningModule module;

  private final Provider<MobilekitConfiguration> configurationProvider;

  public MobilekitProvisioningModule_ConfigsConfigsKeyFactory(MobilekitProvisioningModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public String get() {
    // Each call reads the configuration again and recomputes the key through the module; no value
    // is kept here.
    return configsConfigsKey(module, configurationProvider.get());
  }

  public static MobilekitProvisioningModule_ConfigsConfigsKeyFactory create(
      MobilekitProvisioningModule module, Provider<MobilekitConfiguration> configurationProvider) {
    return new MobilekitProvisioningModule_ConfigsConfigsKeyFactory(module, configurationProvider);
  }

  public static String configsConfigsKey(MobilekitProvisioningModule module,
      MobilekitConfiguration configuration) {
    // A null key from the module throws a NullPointerException rather than being returned, so
    // callers never see a null key.
    return Preconditions.checkNotNullFromProvides(module.configsConfigsKey(configuration));
  }
}
