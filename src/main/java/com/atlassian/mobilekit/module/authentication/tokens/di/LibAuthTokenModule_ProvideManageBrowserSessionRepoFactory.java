/*
 * Dagger factory that supplies ManageBrowserSessionRepo by delegating to
 * LibAuthTokenModule.provideManageBrowserSessionRepo. get() and the static helper take the same
 * path, so direct callers can skip the factory object.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory implements Factory<ManageBrowserSessionRepo> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public ManageBrowserSessionRepo get() {
    return provideManageBrowserSessionRepo(module);
  }

  public static LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory create(
      LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory(module);
  }

  public static ManageBrowserSessionRepo provideManageBrowserSessionRepo(LibAuthTokenModule instance) {
    // Dagger's null check makes a null repo from the module throw a NullPointerException
    // immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideManageBrowserSessionRepo());
  }
}
