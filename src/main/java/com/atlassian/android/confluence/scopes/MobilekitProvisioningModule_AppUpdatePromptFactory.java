/*
 * Supplies the AppUpdatePromptPresenter by handing an AppUpdatePromptProvider to
 * MobilekitProvisioningModule.appUpdatePrompt. get() fetches that dependency and passes it, with
 * the module, to the static method, which is the only place the module is invoked.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.AppUpdatePromptProvider;
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_AppUpdatePromptFactory implements Factory<AppUpdatePromptPresenter> {
  private final MobilekitProvisioningModule module;

  private final Provider<AppUpdatePromptProvider> providerProvider;

  public MobilekitProvisioningModule_AppUpdatePromptFactory(MobilekitProvisioningModule module,
      Provider<AppUpdatePromptProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppUpdatePromptPresenter get() {
    return appUpdatePrompt(module, providerProvider.get());
  }

  /**
   * create() only wires the module and the Provider together; nothing is resolved until get()
   * runs.
   */
  public static MobilekitProvisioningModule_AppUpdatePromptFactory create(
      MobilekitProvisioningModule module,
      Provider<AppUpdatePromptProvider> providerProvider) {
    return new MobilekitProvisioningModule_AppUpdatePromptFactory(module, providerProvider);
  }

  public static AppUpdatePromptPresenter appUpdatePrompt(MobilekitProvisioningModule module,
      AppUpdatePromptProvider provider) {
    // A null presenter from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.appUpdatePrompt(provider));
  }
}
