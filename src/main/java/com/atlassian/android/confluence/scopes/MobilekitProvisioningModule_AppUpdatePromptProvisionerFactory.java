/*
 * Exposes an AppUpdatePromptProvisioner as the general Provisioner type through
 * MobilekitProvisioningModule.appUpdatePromptProvisioner. get() resolves the concrete provisioner
 * from its Provider and delegates to the static method. That method checks the result for null
 * before returning it.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Provisioner;
import com.atlassian.mobilekit.appchrome.plugin.AppUpdatePromptProvisioner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_AppUpdatePromptProvisionerFactory implements Factory<Provisioner> {
  private final MobilekitProvisioningModule module;

  /**
   * Source of the concrete provisioner; each get() asks it again rather than reusing an earlier
   * value.
   */
  private final Provider<AppUpdatePromptProvisioner> provisionerProvider;

  public MobilekitProvisioningModule_AppUpdatePromptProvisionerFactory(MobilekitProvisioningModule module,
      Provider<AppUpdatePromptProvisioner> provisionerProvider) {
    this.module = module;
    this.provisionerProvider = provisionerProvider;
  }

  @Override
  public Provisioner get() {
    return appUpdatePromptProvisioner(module, provisionerProvider.get());
  }

  public static MobilekitProvisioningModule_AppUpdatePromptProvisionerFactory create(
      MobilekitProvisioningModule module,
      Provider<AppUpdatePromptProvisioner> provisionerProvider) {
    return new MobilekitProvisioningModule_AppUpdatePromptProvisionerFactory(module, provisionerProvider);
  }

  public static Provisioner appUpdatePromptProvisioner(MobilekitProvisioningModule module,
      AppUpdatePromptProvisioner provisioner) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // Provisioner from this factory is never null.
    return Preconditions.checkNotNullFromProvides(module.appUpdatePromptProvisioner(provisioner));
  }
}
