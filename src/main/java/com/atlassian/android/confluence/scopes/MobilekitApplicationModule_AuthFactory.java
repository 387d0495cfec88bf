/*
 * Supplies an AuthApi to Dagger: each get() obtains an AuthApiProvider from the injected provider
 * and hands it to the module's auth method, failing fast on a null result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthApiProvider;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_AuthFactory implements Factory<AuthApi> {
  private final MobilekitApplicationModule module;

  private final Provider<AuthApiProvider> providerProvider;

  public MobilekitApplicationModule_AuthFactory(MobilekitApplicationModule module,
      Provider<AuthApiProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AuthApi get() {
    // Nothing is memoized here, so every call reaches the module again unless the surrounding
    // Provider scopes it.
    return auth(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_AuthFactory create(MobilekitApplicationModule module,
      Provider<AuthApiProvider> providerProvider) {
    return new MobilekitApplicationModule_AuthFactory(module, providerProvider);
  }

  public static AuthApi auth(MobilekitApplicationModule instance, AuthApiProvider provider) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.auth(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
