/*
 * Builds SignedInAuthAccountProviderImpl objects for dependency injection from an AuthApi and a
 * local id string, each held as a javax.inject Provider. get() resolves both providers and hands
 * their values to newInstance, which calls the constructor, so every get() returns a new object.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignedInAuthAccountProviderImpl_Factory implements Factory<SignedInAuthAccountProviderImpl> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<String> localIdProvider;

  public SignedInAuthAccountProviderImpl_Factory(Provider<AuthApi> authApiProvider,
      Provider<String> localIdProvider) {
    this.authApiProvider = authApiProvider;
    this.localIdProvider = localIdProvider;
  }

  @Override
  public SignedInAuthAccountProviderImpl get() {
    // Java evaluates arguments left to right, so the AuthApi provider is asked before the local id
    // provider; if either throws, nothing is built.
    return newInstance(authApiProvider.get(), localIdProvider.get());
  }

  public static SignedInAuthAccountProviderImpl_Factory create(
      Provider<AuthApi> authApiProvider, Provider<String> localIdProvider) {
    return new SignedInAuthAccountProviderImpl_Factory(authApiProvider, localIdProvider);
  }

  public static SignedInAuthAccountProviderImpl newInstance(AuthApi authApi, String localId) {
    return new SignedInAuthAccountProviderImpl(authApi, localId);
  }
}
