/*
 * Supplies an OkHttpClient through UserModule. get() resolves a
 * UserScopedNetworkingClientProvider, and the static helper passes it to
 * userScopedNetworkingClient and null-checks the client that comes back. No client is held here,
 * so each get() asks the module again.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserScopedNetworkingClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Passes the UserScopedNetworkingClientProvider to UserModule.userScopedNetworkingClient on every get(); a null result throws NullPointerException.
 */
public final class UserModule_UserScopedNetworkingClientFactory implements Factory<OkHttpClient> {
  /**
   * The UserModule instance whose method builds the client; the same instance serves every get().
   */
  private final UserModule module;

  private final Provider<UserScopedNetworkingClientProvider> providerProvider;

  public UserModule_UserScopedNetworkingClientFactory(UserModule module, Provider<UserScopedNetworkingClientProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OkHttpClient get() {
    return userScopedNetworkingClient(module, providerProvider.get());
  }

  /**
   * Only stores the references; nothing is resolved until get() runs.
   */
  public static UserModule_UserScopedNetworkingClientFactory create(UserModule module, Provider<UserScopedNetworkingClientProvider> providerProvider) {
    return new UserModule_UserScopedNetworkingClientFactory(module, providerProvider);
  }

  public static OkHttpClient userScopedNetworkingClient(UserModule instance, UserScopedNetworkingClientProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.userScopedNetworkingClient(provider));
  }
}
