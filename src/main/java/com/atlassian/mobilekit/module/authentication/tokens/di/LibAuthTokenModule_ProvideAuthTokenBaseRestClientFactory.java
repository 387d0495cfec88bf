/*
 * Hands Dagger an AuthTokenRestClient by calling the module's provideAuthTokenBaseRestClient. Both
 * get() and the static helper reach the module through that one method, so every get() asks the
 * module again and any reuse depends on the module or on component scoping.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory implements Factory<AuthTokenRestClient> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenRestClient get() {
    return provideAuthTokenBaseRestClient(module);
  }

  public static LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory create(
      LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory(module);
  }

  public static AuthTokenRestClient provideAuthTokenBaseRestClient(LibAuthTokenModule instance) {
    // A null from the module throws a NullPointerException here rather than reaching injected
    // code.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenBaseRestClient());
  }
}
