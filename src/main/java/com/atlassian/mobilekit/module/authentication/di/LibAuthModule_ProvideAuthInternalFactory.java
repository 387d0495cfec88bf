/*
 * Supplies AuthInternalApi to Dagger by calling LibAuthModule.provideAuthInternal from both get()
 * and the static provideAuthInternal. A null return raises NullPointerException here rather than
 * reaching dependents.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthInternalFactory implements Factory<AuthInternalApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthInternalFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthInternalApi get() {
    return provideAuthInternal(module);
  }

  public static LibAuthModule_ProvideAuthInternalFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthInternalFactory(module);
  }

  /**
   * Callers that already hold the module can use this directly. It performs the same null check as
   * get(), and it calls the module afresh each time.
   */
  public static AuthInternalApi provideAuthInternal(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInternal());
  }
}
