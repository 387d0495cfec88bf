/*
 * Produces the FeatureFlagClient by handing an Fx3ConfigsProvider to the module's fx3Configs
 * method and rejecting a null result. The provider is resolved inside get(), not in the
 * constructor, and the result is not cached, so each get() call repeats both steps.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.Fx3ConfigsProvider;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_Fx3ConfigsFactory implements Factory<FeatureFlagClient> {
  private final MobilekitProvisioningModule module;

  private final Provider<Fx3ConfigsProvider> providerProvider;

  public MobilekitProvisioningModule_Fx3ConfigsFactory(MobilekitProvisioningModule module,
      Provider<Fx3ConfigsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FeatureFlagClient get() {
    return fx3Configs(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_Fx3ConfigsFactory create(
      MobilekitProvisioningModule module, Provider<Fx3ConfigsProvider> providerProvider) {
    return new MobilekitProvisioningModule_Fx3ConfigsFactory(module, providerProvider);
  }

  public static FeatureFlagClient fx3Configs(MobilekitProvisioningModule instance,
      Fx3ConfigsProvider provider) {
    // A null FeatureFlagClient from fx3Configs ends in NullPointerException rather than reaching
    // any consumer.
    return Preconditions.checkNotNullFromProvides(instance.fx3Configs(provider));
  }
}
