/*
 * Provides the user-scoped OkHttpClient from a MobilekitUserServices module. get() and the static
 * userScopedNetworkingClient follow the same path, so a caller holding only a module instance can
 * skip the factory object.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MobilekitUserServices_UserScopedNetworkingClientFactory implements Factory<OkHttpClient> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_UserScopedNetworkingClientFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return userScopedNetworkingClient(module);
  }

  public static MobilekitUserServices_UserScopedNetworkingClientFactory create(
      MobilekitUserServices module) {
    return new MobilekitUserServices_UserScopedNetworkingClientFactory(module);
  }

  public static OkHttpClient userScopedNetworkingClient(MobilekitUserServices instance) {
    // Fails with NullPointerException if the module returns no client, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.userScopedNetworkingClient());
  }
}
