/*
 * Builds the BaseConfiguration binding by passing the MobilekitConfiguration from
 * appChromeConfigurationProvider into MobilekitCoreModule.baseConfiguration. get() resolves the
 * configuration and defers to the static baseConfiguration helper, which performs the module call
 * and the null check.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.appchrome.BaseConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitCoreModule_BaseConfigurationFactory implements Factory<BaseConfiguration>{
  private final MobilekitCoreModule module;

  /**
   * Read on every get(); the field name says app chrome, but the value it supplies is a
   * MobilekitConfiguration.
   */
  private final Provider<MobilekitConfiguration> appChromeConfigurationProvider;

  public MobilekitCoreModule_BaseConfigurationFactory(MobilekitCoreModule module, Provider<MobilekitConfiguration> appChromeConfigurationProvider) {
    this.module = module;
    this.appChromeConfigurationProvider = appChromeConfigurationProvider;
  }

  @Override
  public BaseConfiguration get() {
    // No result is cached here, so each call runs the module method again.
    return baseConfiguration(module, appChromeConfigurationProvider.get());
  }

  public static MobilekitCoreModule_BaseConfigurationFactory create(MobilekitCoreModule module, Provider<MobilekitConfiguration> appChromeConfigurationProvider) {
    return new MobilekitCoreModule_BaseConfigurationFactory(module, appChromeConfigurationProvider);
  }

  public static BaseConfiguration baseConfiguration(MobilekitCoreModule instance, MobilekitConfiguration appChromeConfiguration) {
    // A null from the module method becomes a NullPointerException here, so a BaseConfiguration
    // obtained from this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.baseConfiguration(appChromeConfiguration));
  }
}
