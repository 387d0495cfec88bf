/*
 * Binds LocalAuthModuleApi to whatever MobilekitApplicationModule.localAuthModuleApi returns for
 * the DefaultLocalAuthApiProvider taken from the held Provider. get() reads that Provider again on
 * each call, so whether callers share one API object depends on that Provider's own binding and on
 * what the module method returns.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultLocalAuthApiProvider;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the DefaultLocalAuthApiProvider to MobilekitApplicationModule.localAuthModuleApi on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_LocalAuthModuleApiFactory implements Factory<LocalAuthModuleApi> {
  /**
   * Module instance whose method turns the provider into the API returned.
   */
  private final MobilekitApplicationModule module;

  private final Provider<DefaultLocalAuthApiProvider> providerProvider;

  public MobilekitApplicationModule_LocalAuthModuleApiFactory(MobilekitApplicationModule module, Provider<DefaultLocalAuthApiProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LocalAuthModuleApi get() {
    // Delegates to the static method, so both routes apply the same null check.
    return localAuthModuleApi(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_LocalAuthModuleApiFactory create(MobilekitApplicationModule module, Provider<DefaultLocalAuthApiProvider> providerProvider) {
    return new MobilekitApplicationModule_LocalAuthModuleApiFactory(module, providerProvider);
  }

  /**
   * Callable without a factory when the module and the provider are already at hand.
   */
  public static LocalAuthModuleApi localAuthModuleApi(MobilekitApplicationModule instance, DefaultLocalAuthApiProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.localAuthModuleApi(provider));
  }
}
