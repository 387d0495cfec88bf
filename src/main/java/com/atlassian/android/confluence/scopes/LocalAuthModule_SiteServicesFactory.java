/*
 * Provides MobilekitSiteServices to Dagger by passing each get() straight to
 * LocalAuthModule.siteServices(). This factory needs no dependencies besides the module.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitSiteServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthModule_SiteServicesFactory implements Factory<MobilekitSiteServices> {
  private final LocalAuthModule module;

  public LocalAuthModule_SiteServicesFactory(LocalAuthModule module) {
    this.module = module;
  }

  @Override
  public MobilekitSiteServices get() {
    return siteServices(module);
  }

  public static LocalAuthModule_SiteServicesFactory create(LocalAuthModule module) {
    return new LocalAuthModule_SiteServicesFactory(module);
  }

  public static MobilekitSiteServices siteServices(LocalAuthModule instance) {
    // The null check turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.siteServices());
  }
}
