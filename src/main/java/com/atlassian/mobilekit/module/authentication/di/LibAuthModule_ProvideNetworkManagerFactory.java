/*
 * Supplies a NetworkManager from LibAuthModule and needs nothing but the module. get() routes
 * through the static provideNetworkManager, where checkNotNullFromProvides throws
 * NullPointerException on a null result.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideNetworkManagerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public NetworkManager get() {
    return provideNetworkManager(module);
  }

  public static LibAuthModule_ProvideNetworkManagerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideNetworkManagerFactory(module);
  }

  /**
   * The LoginUseCase factory takes a Provider of this type. Each call here asks the module again,
   * so nothing is cached in this factory.
   */
  public static NetworkManager provideNetworkManager(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager());
  }
}
