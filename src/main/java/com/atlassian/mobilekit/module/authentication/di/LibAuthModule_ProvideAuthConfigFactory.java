/*
 * Hands LibAuthModule's AuthConfig to Dagger as a Factory. get() forwards to the static
 * provideAuthConfig, which throws NullPointerException on a null module result, so null never
 * reaches dependents.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthConfigFactory implements Factory<AuthConfig> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthConfigFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthConfig get() {
    // Nothing is cached here. Each get() call reaches the module method again, so any
    // single-instance behaviour comes from the module or the component.
    return provideAuthConfig(module);
  }

  public static LibAuthModule_ProvideAuthConfigFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthConfigFactory(module);
  }

  public static AuthConfig provideAuthConfig(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthConfig());
  }
}
