/*
 * Supplies an AuthSiteProvider by asking MobilekitSiteServices.authSiteProvider(); the factory
 * from create() and the static authSiteProvider method reach the module through the same call.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitSiteServices_AuthSiteProviderFactory implements Factory<AuthSiteProvider> {
  private final MobilekitSiteServices module;

  public MobilekitSiteServices_AuthSiteProviderFactory(MobilekitSiteServices module) {
    // The factory holds one module for its whole lifetime, so drawing from a different
    // MobilekitSiteServices means building a new factory with create().
    this.module = module;
  }

  @Override
  public AuthSiteProvider get() {
    return authSiteProvider(module);
  }

  public static MobilekitSiteServices_AuthSiteProviderFactory create(MobilekitSiteServices module) {
    return new MobilekitSiteServices_AuthSiteProviderFactory(module);
  }

  public static AuthSiteProvider authSiteProvider(MobilekitSiteServices instance) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.authSiteProvider());
  }
}
