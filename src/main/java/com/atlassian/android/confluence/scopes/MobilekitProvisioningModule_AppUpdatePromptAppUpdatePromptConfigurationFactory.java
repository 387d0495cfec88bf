/*
 * Supplies an AppUpdatePromptPresenter.Configuration built from the app's MobilekitConfiguration
 * by MobilekitProvisioningModule.appUpdatePromptAppUpdatePromptConfiguration. get() resolves the
 * configuration from its Provider and delegates to the static method.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_AppUpdatePromptAppUpdatePromptConfigurationFactory implements Factory<AppUpdatePromptPresenter.Configuration> {
  private final MobilekitProvisioningModule module;

  private final Provider<MobilekitConfiguration> configurationProvider;

  public MobilekitProvisioningModule_AppUpdatePromptAppUpdatePromptConfigurationFactory(
      MobilekitProvisioningModule module, Provider<MobilekitConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AppUpdatePromptPresenter.Configuration get() {
    // The configuration is read from the Provider on each call, and this class does not cache the
    // result.
    return appUpdatePromptAppUpdatePromptConfiguration(module, configurationProvider.get());
  }

  public static MobilekitProvisioningModule_AppUpdatePromptAppUpdatePromptConfigurationFactory create(
      MobilekitProvisioningModule module, Provider<MobilekitConfiguration> configurationProvider) {
    return new MobilekitProvisioningModule_AppUpdatePromptAppUpdatePromptConfigurationFactory(module, configurationProvider);
  }

  public static AppUpdatePromptPresenter.Configuration appUpdatePromptAppUpdatePromptConfiguration(MobilekitProvisioningModule module,
      MobilekitConfiguration configuration) {
    // Unlike the other module calls in these factories, this result does not go through
    // checkNotNullFromProvides, so a null from the module reaches the caller as null.
    return module.appUpdatePromptAppUpdatePromptConfiguration(configuration);
  }
}
