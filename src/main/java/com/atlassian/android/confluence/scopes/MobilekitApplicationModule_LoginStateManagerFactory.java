/*
 * Supplies LoginStateManager instances by delegating to a module method. get() resolves a
 * LoginStateManagerProvider through its Provider, then the static loginStateManager helper invokes
 * the module with it and null-checks the result. The factory keeps no result, so every get()
 * repeats both steps.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the LoginStateManagerProvider to MobilekitApplicationModule.loginStateManager on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_LoginStateManagerFactory implements Factory<LoginStateManager> {
  private final MobilekitApplicationModule module;

  private final Provider<LoginStateManagerProvider> providerProvider;

  public MobilekitApplicationModule_LoginStateManagerFactory(MobilekitApplicationModule module, Provider<LoginStateManagerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginStateManager get() {
    // The provider is resolved again on each call, so how often it is rebuilt depends on that
    // Provider's own binding.
    return loginStateManager(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_LoginStateManagerFactory create(MobilekitApplicationModule module, Provider<LoginStateManagerProvider> providerProvider) {
    return new MobilekitApplicationModule_LoginStateManagerFactory(module, providerProvider);
  }

  /**
   * Static so that code already holding the module and a resolved provider can build the value
   * without creating a factory.
   */
  public static LoginStateManager loginStateManager(MobilekitApplicationModule instance, LoginStateManagerProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.loginStateManager(provider));
  }
}
