/*
 * Supplies a Configs object from MobilekitSiteServices.siteConfigs(); get() on a factory from
 * create() and a direct call to the static siteConfigs helper obtain it the same way.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.configs.api.Configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitSiteServices_SiteConfigsFactory implements Factory<Configs> {
  private final MobilekitSiteServices module;

  public MobilekitSiteServices_SiteConfigsFactory(MobilekitSiteServices module) {
    this.module = module;
  }

  @Override
  public Configs get() {
    // No value is kept between calls, so each get() asks the module again.
    return siteConfigs(module);
  }

  public static MobilekitSiteServices_SiteConfigsFactory create(MobilekitSiteServices module) {
    return new MobilekitSiteServices_SiteConfigsFactory(module);
  }

  public static Configs siteConfigs(MobilekitSiteServices instance) {
    // A null Configs is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.siteConfigs());
  }
}
