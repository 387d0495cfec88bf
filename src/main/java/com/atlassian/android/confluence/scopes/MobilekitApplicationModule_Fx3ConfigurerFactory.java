/*
 * Binds Configurer to whatever MobilekitApplicationModule.fx3Configurer returns for the
 * Fx3ConfigsConfigurer taken from the held Provider. get() reads that Provider again on each call,
 * so any reuse of the configurer depends on that Provider's own binding.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.Fx3ConfigsConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the Fx3ConfigsConfigurer to MobilekitApplicationModule.fx3Configurer on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_Fx3ConfigurerFactory implements Factory<Configurer> {
  /**
   * Module instance whose method chooses the Configurer returned.
   */
  private final MobilekitApplicationModule module;

  private final Provider<Fx3ConfigsConfigurer> configurerProvider;

  public MobilekitApplicationModule_Fx3ConfigurerFactory(MobilekitApplicationModule module, Provider<Fx3ConfigsConfigurer> configurerProvider) {
    this.module = module;
    this.configurerProvider = configurerProvider;
  }

  @Override
  public Configurer get() {
    // Delegates to the static method, so both routes apply the same null check.
    return fx3Configurer(module, configurerProvider.get());
  }

  public static MobilekitApplicationModule_Fx3ConfigurerFactory create(MobilekitApplicationModule module, Provider<Fx3ConfigsConfigurer> configurerProvider) {
    return new MobilekitApplicationModule_Fx3ConfigurerFactory(module, configurerProvider);
  }

  /**
   * Callable without a factory when the module and the configurer are already at hand.
   */
  public static Configurer fx3Configurer(MobilekitApplicationModule instance, Fx3ConfigsConfigurer configurer) {
    return Preconditions.checkNotNullFromProvides(instance.fx3Configurer(configurer));
  }
}
