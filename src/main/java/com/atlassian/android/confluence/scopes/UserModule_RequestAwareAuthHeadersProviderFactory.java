/*
 * Adapts an AuthHeadersProvider into a RequestAwareHeadersProvider by passing it to
 * UserModule.requestAwareAuthHeadersProvider. The factory holds a Provider for the underlying
 * implementation and resolves it only when get() runs, then delegates through the static helper.
 * Other code can also call that helper directly with an implementation it already has.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.RequestAwareHeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_RequestAwareAuthHeadersProviderFactory implements Factory<RequestAwareHeadersProvider> {
  private final UserModule module;

  /**
   * Resolved per get() call, not at construction, so the implementation is not built until the
   * binding is requested.
   */
  private final Provider<AuthHeadersProvider> implProvider;

  public UserModule_RequestAwareAuthHeadersProviderFactory(UserModule module,
      Provider<AuthHeadersProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RequestAwareHeadersProvider get() {
    // The implementation is fetched first and then handed to the module, so a failure while
    // building it surfaces here before the module is consulted.
    return requestAwareAuthHeadersProvider(module, implProvider.get());
  }

  public static UserModule_RequestAwareAuthHeadersProviderFactory create(UserModule module,
      Provider<AuthHeadersProvider> implProvider) {
    return new UserModule_RequestAwareAuthHeadersProviderFactory(module, implProvider);
  }

  public static RequestAwareHeadersProvider requestAwareAuthHeadersProvider(UserModule instance,
      AuthHeadersProvider impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.requestAwareAuthHeadersProvider(impl));
  }
}
