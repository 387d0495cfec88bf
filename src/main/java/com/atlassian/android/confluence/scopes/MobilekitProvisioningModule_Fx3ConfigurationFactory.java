/*
 * Derives an Fx3Configuration from the app's MobilekitConfiguration through the module's
 * fx3Configuration method. get() asks the provider for the MobilekitConfiguration at call time,
 * then routes through the static fx3Configuration, which applies the same non-null check that
 * direct static callers get.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_Fx3ConfigurationFactory implements Factory<Fx3Configuration> {
  private final MobilekitProvisioningModule module;

  /**
   * Supplies the MobilekitConfiguration input, which the module turns into the Fx3Configuration.
   */
  private final Provider<MobilekitConfiguration> providerProvider;

  public MobilekitProvisioningModule_Fx3ConfigurationFactory(MobilekitProvisioningModule module,
      Provider<MobilekitConfiguration> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Fx3Configuration get() {
    return fx3Configuration(module, providerProvider.get());
  }

  public static MobilekitProvisioningModule_Fx3ConfigurationFactory create(
      MobilekitProvisioningModule module, Provider<MobilekitConfiguration> providerProvider) {
    return new MobilekitProvisioningModule_Fx3ConfigurationFactory(module, providerProvider);
  }

  public static Fx3Configuration fx3Configuration(MobilekitProvisioningModule instance,
      MobilekitConfiguration provider) {
    // Throws NullPointerException if fx3Configuration returns null.
    return Preconditions.checkNotNullFromProvides(instance.fx3Configuration(provider));
  }
}
