/*
 * Passes the module's Android Context into the Dagger graph, and each get() calls provideContext
 * again. The DeviceIntegrityStore, NetworkManager and SimpleRootChecker factories each take a
 * Provider<Context>, and this Factory can serve as one.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideContextFactory implements Factory<Context> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideContextFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LibAuthTokenModule_ProvideContextFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LibAuthTokenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
