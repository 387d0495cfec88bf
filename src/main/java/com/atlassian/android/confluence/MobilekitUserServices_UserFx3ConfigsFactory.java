/*
 * Exposes MobilekitUserServices.userFx3Configs() as a Dagger Factory of FeatureFlagClient. The
 * constructor only stores the module, and every get() asks it for the client again with no caching
 * in between.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_UserFx3ConfigsFactory implements Factory<FeatureFlagClient> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_UserFx3ConfigsFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public FeatureFlagClient get() {
    return userFx3Configs(module);
  }

  public static MobilekitUserServices_UserFx3ConfigsFactory create(MobilekitUserServices module) {
    return new MobilekitUserServices_UserFx3ConfigsFactory(module);
  }

  public static FeatureFlagClient userFx3Configs(MobilekitUserServices instance) {
    // A null from userFx3Configs() becomes a NullPointerException here rather than being injected
    // into consumers.
    return Preconditions.checkNotNullFromProvides(instance.userFx3Configs());
  }
}
