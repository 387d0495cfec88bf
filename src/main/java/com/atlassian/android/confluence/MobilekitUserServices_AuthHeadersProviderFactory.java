/*
 * Provides a HeadersProvider from MobilekitUserServices.authHeadersProvider(). Callers can reach
 * it through the Factory instance or through the static authHeadersProvider helper.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_AuthHeadersProviderFactory implements Factory<HeadersProvider> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_AuthHeadersProviderFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public HeadersProvider get() {
    return authHeadersProvider(module);
  }

  public static MobilekitUserServices_AuthHeadersProviderFactory create(
      MobilekitUserServices module) {
    return new MobilekitUserServices_AuthHeadersProviderFactory(module);
  }

  public static HeadersProvider authHeadersProvider(MobilekitUserServices instance) {
    // checkNotNullFromProvides throws NullPointerException for a null provider; otherwise the
    // module's object is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.authHeadersProvider());
  }
}
