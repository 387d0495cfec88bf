/*
 * Supplies the OkHttpClient returned by userScopedStrictNetworkingClient(), which is a separate
 * module method from userScopedNetworkingClient(). Each get() delegates to the module with no
 * caching in between.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MobilekitUserServices_UserScopedStrictNetworkingClientFactory implements Factory<OkHttpClient> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_UserScopedStrictNetworkingClientFactory(
      MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return userScopedStrictNetworkingClient(module);
  }

  public static MobilekitUserServices_UserScopedStrictNetworkingClientFactory create(
      MobilekitUserServices module) {
    return new MobilekitUserServices_UserScopedStrictNetworkingClientFactory(module);
  }

  public static OkHttpClient userScopedStrictNetworkingClient(MobilekitUserServices instance) {
    // Rejects a null client with NullPointerException before it reaches any consumer of this
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.userScopedStrictNetworkingClient());
  }
}
