/*
 * Supplies a RestClient from LibAuthModule to Dagger. get() delegates to the static
 * provideRestClient, which throws NullPointerException if the module returns null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideRestClientFactory implements Factory<RestClient> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideRestClientFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public RestClient get() {
    return provideRestClient(module);
  }

  public static LibAuthModule_ProvideRestClientFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideRestClientFactory(module);
  }

  /**
   * This is the same type as the RestClient provider that the LoginUseCase factory consumes. No
   * instance is cached in this factory, so every call reaches the module.
   */
  public static RestClient provideRestClient(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestClient());
  }
}
