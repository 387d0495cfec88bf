/*
 * Provides an OkHttpClient taken from
 * MobilekitApplicationServices.unauthenticatedNetworkingClient(). get() and the static helper
 * share one path, so any change to how the client is obtained belongs in the helper.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory implements Factory<OkHttpClient> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return unauthenticatedNetworkingClient(module);
  }

  public static MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory(module);
  }

  public static OkHttpClient unauthenticatedNetworkingClient(MobilekitApplicationServices instance) {
    // Only nullness is checked, and a null return throws NullPointerException. Any other client is
    // passed on exactly as the module built it.
    return Preconditions.checkNotNullFromProvides(instance.unauthenticatedNetworkingClient());
  }
}
