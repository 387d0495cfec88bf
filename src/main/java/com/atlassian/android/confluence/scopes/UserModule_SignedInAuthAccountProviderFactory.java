/*
 * Exposes a SignedInAuthAccountProvider for injection, built by
 * UserModule.signedInAuthAccountProvider from a SignedInAuthAccountProviderImpl. The
 * implementation comes from the held Provider on each get() call. The static helper then lets the
 * module return it as is or wrap it, and it refuses a null result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_SignedInAuthAccountProviderFactory implements Factory<SignedInAuthAccountProvider> {
  private final UserModule module;

  /**
   * Source of the concrete implementation, queried once per get() call.
   */
  private final Provider<SignedInAuthAccountProviderImpl> implProvider;

  public UserModule_SignedInAuthAccountProviderFactory(UserModule module,
      Provider<SignedInAuthAccountProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignedInAuthAccountProvider get() {
    // Resolving the Provider here, not in the constructor, defers building the implementation
    // until the binding is actually requested.
    return signedInAuthAccountProvider(module, implProvider.get());
  }

  public static UserModule_SignedInAuthAccountProviderFactory create(UserModule module,
      Provider<SignedInAuthAccountProviderImpl> implProvider) {
    return new UserModule_SignedInAuthAccountProviderFactory(module, implProvider);
  }

  public static SignedInAuthAccountProvider signedInAuthAccountProvider(UserModule instance,
      SignedInAuthAccountProviderImpl impl) {
    // NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.signedInAuthAccountProvider(impl));
  }
}
