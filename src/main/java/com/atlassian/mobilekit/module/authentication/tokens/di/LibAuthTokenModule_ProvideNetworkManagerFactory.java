/*
 * Supplies a NetworkManager that the module's provideNetworkManager builds from an Android
 * Context. The Context Provider is stored at construction and resolved only when get() runs, so
 * each get() draws a Context and asks the module again. The OAuthUseCase factory takes a
 * Provider<NetworkManager>, which this class can serve as.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final LibAuthTokenModule module;

  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideNetworkManagerFactory(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    return provideNetworkManager(module, contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideNetworkManagerFactory create(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideNetworkManagerFactory(module, contextProvider);
  }

  public static NetworkManager provideNetworkManager(LibAuthTokenModule instance, Context context) {
    // A null NetworkManager from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(context));
  }
}
