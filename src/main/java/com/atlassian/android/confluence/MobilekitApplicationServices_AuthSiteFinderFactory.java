/*
 * Supplies the AuthSiteFinder produced by the module's authSiteFinder method. The factory keeps
 * only the module reference and calls back into it on each get.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AuthSiteFinderFactory implements Factory<AuthSiteFinder> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AuthSiteFinderFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public AuthSiteFinder get() {
    return authSiteFinder(module);
  }

  public static MobilekitApplicationServices_AuthSiteFinderFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AuthSiteFinderFactory(module);
  }

  public static AuthSiteFinder authSiteFinder(MobilekitApplicationServices instance) {
    // A null finder stops injection here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.authSiteFinder());
  }
}
