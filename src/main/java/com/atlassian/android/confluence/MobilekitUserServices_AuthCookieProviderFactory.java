/*
 * Supplies an AuthCookieProvider drawn from MobilekitUserServices.authCookieProvider(). create()
 * builds a factory around one module, and get() runs the static authCookieProvider helper against
 * it.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthCookieProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_AuthCookieProviderFactory implements Factory<AuthCookieProvider> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_AuthCookieProviderFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public AuthCookieProvider get() {
    // With no cached value, repeated get() calls each reach the module, which decides whether the
    // same provider comes back.
    return authCookieProvider(module);
  }

  public static MobilekitUserServices_AuthCookieProviderFactory create(MobilekitUserServices module) {
    return new MobilekitUserServices_AuthCookieProviderFactory(module);
  }

  public static AuthCookieProvider authCookieProvider(MobilekitUserServices instance) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.authCookieProvider());
  }
}
