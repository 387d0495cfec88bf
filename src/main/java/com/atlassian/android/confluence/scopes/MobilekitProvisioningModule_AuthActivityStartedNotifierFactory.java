/*
 * Supplies an AuthFlowStartedNotifier that MobilekitProvisioningModule.authActivityStartedNotifier
 * builds from the Android Application. get() pulls the Application from its Provider and delegates
 * to the static method, which checks the module's result for null.
 */
package com.atlassian.android.confluence.scopes;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_AuthActivityStartedNotifierFactory implements Factory<AuthFlowStartedNotifier> {
  private final MobilekitProvisioningModule module;

  /**
   * The factory does not hold the Application itself; it fetches it from this Provider on every
   * get() call.
   */
  private final Provider<Application> applicationProvider;

  public MobilekitProvisioningModule_AuthActivityStartedNotifierFactory(MobilekitProvisioningModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthFlowStartedNotifier get() {
    return authActivityStartedNotifier(module, applicationProvider.get());
  }

  public static MobilekitProvisioningModule_AuthActivityStartedNotifierFactory create(
      MobilekitProvisioningModule module, Provider<Application> applicationProvider) {
    return new MobilekitProvisioningModule_AuthActivityStartedNotifierFactory(module, applicationProvider);
  }

  public static AuthFlowStartedNotifier authActivityStartedNotifier(MobilekitProvisioningModule module,
      Application application) {
    // A null notifier from the module is turned into a NullPointerException here rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(module.authActivityStartedNotifier(application));
  }
}
