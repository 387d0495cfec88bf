/*
 * Binds the AuthCookieProvider interface to whatever UserModule.authCookieProvider() returns when
 * given a DefaultAuthCookieProvider. get() resolves the default implementation from its Provider
 * and forwards it to the static authCookieProvider method, which does the module call and the null
 * check. create() only constructs the factory with the module and the Provider.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthCookieProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultAuthCookieProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_AuthCookieProviderFactory implements Factory<AuthCookieProvider> {
  private final UserModule module;

  private final Provider<DefaultAuthCookieProvider> defaultAuthCookieProvider;

  public UserModule_AuthCookieProviderFactory(UserModule module,
      Provider<DefaultAuthCookieProvider> defaultAuthCookieProvider) {
    this.module = module;
    this.defaultAuthCookieProvider = defaultAuthCookieProvider;
  }

  @Override
  public AuthCookieProvider get() {
    return authCookieProvider(module, defaultAuthCookieProvider.get());
  }

  public static UserModule_AuthCookieProviderFactory create(UserModule module,
      Provider<DefaultAuthCookieProvider> defaultAuthCookieProvider) {
    return new UserModule_AuthCookieProviderFactory(module, defaultAuthCookieProvider);
  }

  public static AuthCookieProvider authCookieProvider(UserModule instance,
      DefaultAuthCookieProvider defaultAuthCookieProvider) {
    // A null returned by the module method becomes a NullPointerException here instead of reaching
    // cookie consumers.
    return Preconditions.checkNotNullFromProvides(instance.authCookieProvider(defaultAuthCookieProvider));
  }
}
