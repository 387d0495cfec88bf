/*
 * Hands Dagger the AuthTokenConfig that the module's provideAuthTokenConfig returns. get()
 * delegates to the static helper, and the factory keeps no state beyond the module reference.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideAuthTokenConfigFactory implements Factory<AuthTokenConfig> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideAuthTokenConfigFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenConfig get() {
    return provideAuthTokenConfig(module);
  }

  public static LibAuthTokenModule_ProvideAuthTokenConfigFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideAuthTokenConfigFactory(module);
  }

  public static AuthTokenConfig provideAuthTokenConfig(LibAuthTokenModule instance) {
    // The module must not return null, because checkNotNullFromProvides throws a
    // NullPointerException when it does.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenConfig());
  }
}
