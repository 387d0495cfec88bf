/*
 * Provides a FeatureFlagClient by calling MobilekitSiteServices.siteFx3Configs(); get() only
 * forwards the stored module to the static siteFx3Configs helper.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitSiteServices_SiteFx3ConfigsFactory implements Factory<FeatureFlagClient> {
  private final MobilekitSiteServices module;

  public MobilekitSiteServices_SiteFx3ConfigsFactory(MobilekitSiteServices module) {
    this.module = module;
  }

  @Override
  public FeatureFlagClient get() {
    return siteFx3Configs(module);
  }

  public static MobilekitSiteServices_SiteFx3ConfigsFactory create(MobilekitSiteServices module) {
    return new MobilekitSiteServices_SiteFx3ConfigsFactory(module);
  }

  public static FeatureFlagClient siteFx3Configs(MobilekitSiteServices instance) {
    // The client is passed on exactly as the module produced it, and only a null result is
    // stopped, with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.siteFx3Configs());
  }
}
