/*
 * Builds a DeviceIntegrityStore by passing a Context to the module's provideDeviceIntegrityStore.
 * The Context Provider is stored at construction but is only asked for a value inside get(). The
 * Context is therefore fetched anew on every get(), not when the factory is created.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.tokens.security.DeviceIntegrityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory implements Factory<DeviceIntegrityStore> {
  private final LibAuthTokenModule module;

  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIntegrityStore get() {
    // The Context lookup runs first, so if the context Provider throws, the module is never
    // called.
    return provideDeviceIntegrityStore(module, contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory create(
      LibAuthTokenModule module, Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory(module, contextProvider);
  }

  public static DeviceIntegrityStore provideDeviceIntegrityStore(LibAuthTokenModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIntegrityStore(context));
  }
}
