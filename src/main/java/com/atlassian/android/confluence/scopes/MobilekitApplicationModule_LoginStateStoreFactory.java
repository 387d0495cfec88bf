/*
 * Supplies LoginStateStore instances. get() obtains a LoginStateStoreProvider from the injected
 * Provider and passes it, with the stored module, to the static loginStateStore helper, which
 * calls the module's method and null-checks what it returns. Nothing is cached between calls.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStore;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the LoginStateStoreProvider to MobilekitApplicationModule.loginStateStore on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_LoginStateStoreFactory implements Factory<LoginStateStore> {
  private final MobilekitApplicationModule module;

  private final Provider<LoginStateStoreProvider> providerProvider;

  public MobilekitApplicationModule_LoginStateStoreFactory(MobilekitApplicationModule module, Provider<LoginStateStoreProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginStateStore get() {
    return loginStateStore(module, providerProvider.get());
  }

  /**
   * Same as calling the constructor: neither argument is used until get() runs.
   */
  public static MobilekitApplicationModule_LoginStateStoreFactory create(MobilekitApplicationModule module, Provider<LoginStateStoreProvider> providerProvider) {
    return new MobilekitApplicationModule_LoginStateStoreFactory(module, providerProvider);
  }

  /**
   * Usable on its own with an already-resolved provider. The factory's get() only resolves the
   * provider and then calls this.
   */
  public static LoginStateStore loginStateStore(MobilekitApplicationModule instance, LoginStateStoreProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.loginStateStore(provider));
  }
}
