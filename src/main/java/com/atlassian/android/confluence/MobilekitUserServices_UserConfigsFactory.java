/*
 * Hands the user-scoped Configs from a MobilekitUserServices module to Dagger, and get() keeps no
 * cache, so every call asks the module again.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.configs.api.Configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_UserConfigsFactory implements Factory<Configs> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_UserConfigsFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public Configs get() {
    return userConfigs(module);
  }

  public static MobilekitUserServices_UserConfigsFactory create(MobilekitUserServices module) {
    return new MobilekitUserServices_UserConfigsFactory(module);
  }

  public static Configs userConfigs(MobilekitUserServices instance) {
    // checkNotNullFromProvides throws NullPointerException when userConfigs() returns null, so a
    // null Configs is never handed to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.userConfigs());
  }
}
