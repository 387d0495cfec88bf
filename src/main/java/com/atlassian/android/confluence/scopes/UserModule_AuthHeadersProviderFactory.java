/*
 * Supplies a restkit HeadersProvider by giving UserModule.authHeadersProvider() an
 * AuthHeadersProvider resolved from implProvider. get() performs that resolution and delegates to
 * the static authHeadersProvider method, where the module call and the non-null check happen.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider;
import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_AuthHeadersProviderFactory implements Factory<HeadersProvider> {
  private final UserModule module;

  // This Provider of the concrete AuthHeadersProvider is asked on every get(), so its own scope
  // decides whether instances repeat.
  private final Provider<AuthHeadersProvider> implProvider;

  public UserModule_AuthHeadersProviderFactory(UserModule module,
      Provider<AuthHeadersProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HeadersProvider get() {
    return authHeadersProvider(module, implProvider.get());
  }

  public static UserModule_AuthHeadersProviderFactory create(UserModule module,
      Provider<AuthHeadersProvider> implProvider) {
    return new UserModule_AuthHeadersProviderFactory(module, implProvider);
  }

  public static HeadersProvider authHeadersProvider(UserModule instance,
      AuthHeadersProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.authHeadersProvider(impl));
  }
}
