/*
 * Binds AppChromeGlobalConfig to whatever MobilekitApplicationModule.globalConfigs returns for the
 * AppChromeGlobalConfigImpl taken from the held Provider. get() reads that Provider again on each
 * call, so whether every caller sees one config object depends on that Provider's own binding.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfig;
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfigImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the AppChromeGlobalConfigImpl to MobilekitApplicationModule.globalConfigs on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_GlobalConfigsFactory implements Factory<AppChromeGlobalConfig> {
  /**
   * Module instance whose method chooses the config returned.
   */
  private final MobilekitApplicationModule module;

  private final Provider<AppChromeGlobalConfigImpl> implProvider;

  public MobilekitApplicationModule_GlobalConfigsFactory(MobilekitApplicationModule module, Provider<AppChromeGlobalConfigImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppChromeGlobalConfig get() {
    // Delegates to the static method, so both routes apply the same null check.
    return globalConfigs(module, implProvider.get());
  }

  public static MobilekitApplicationModule_GlobalConfigsFactory create(MobilekitApplicationModule module, Provider<AppChromeGlobalConfigImpl> implProvider) {
    return new MobilekitApplicationModule_GlobalConfigsFactory(module, implProvider);
  }

  /**
   * Callable without a factory when the module and the implementation are already at hand.
   */
  public static AppChromeGlobalConfig globalConfigs(MobilekitApplicationModule instance, AppChromeGlobalConfigImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.globalConfigs(impl));
  }
}
