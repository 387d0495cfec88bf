/*
 * Exposes the AuthFile from LibAuthModule as a Dagger Factory. get() and the static
 * provideAuthFile share one path through checkNotNullFromProvides, so a null from the module fails
 * at once with NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthFileFactory implements Factory<AuthFile> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthFileFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthFile get() {
    return provideAuthFile(module);
  }

  /**
   * This does the same as the constructor. The module reference is stored, not copied, so get()
   * sees the module's later state.
   */
  public static LibAuthModule_ProvideAuthFileFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthFileFactory(module);
  }

  public static AuthFile provideAuthFile(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFile());
  }
}
