/*
 * Exposes a FeatureFlagClient taken from the module method fx3Configs. The binding is keyed by the
 * FeatureFlagClient type, not by the method name, so injection sites ask for FeatureFlagClient.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_Fx3ConfigsFactory implements Factory<FeatureFlagClient> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_Fx3ConfigsFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public FeatureFlagClient get() {
    return fx3Configs(module);
  }

  public static MobilekitApplicationServices_Fx3ConfigsFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_Fx3ConfigsFactory(module);
  }

  public static FeatureFlagClient fx3Configs(MobilekitApplicationServices instance) {
    // The not-null check throws NullPointerException if fx3Configs returns null.
    return Preconditions.checkNotNullFromProvides(instance.fx3Configs());
  }
}
