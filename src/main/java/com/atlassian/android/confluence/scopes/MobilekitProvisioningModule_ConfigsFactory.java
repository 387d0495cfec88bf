/*
 * Supplies the Configs service by passing a ConfigsProvider to
 * MobilekitProvisioningModule.configs. get() resolves the ConfigsProvider from its Provider and
 * delegates to the static method.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.ConfigsProvider;
import com.atlassian.mobilekit.module.configs.api.Configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_ConfigsFactory implements Factory<Configs> {
  private final MobilekitProvisioningModule module;

  private final Provider<ConfigsProvider> providerProvider;

  public MobilekitProvisioningModule_ConfigsFactory(MobilekitProvisioningModule module,
      Provider<ConfigsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Configs get() {
    // This factory caches no Configs instance; each call goes back through the Provider and the
    // module.
    return configs(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_ConfigsFactory create(
      MobilekitProvisioningModule module, Provider<ConfigsProvider> providerProvider) {
    return new MobilekitProvisioningModule_ConfigsFactory(module, providerProvider);
  }

  public static Configs configs(MobilekitProvisioningModule module, ConfigsProvider provider) {
    // checkNotNullFromProvides turns a null Configs from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.configs(provider));
  }
}
