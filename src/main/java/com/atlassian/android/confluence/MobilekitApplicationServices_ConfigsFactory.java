/*
 * Exposes the module's Configs object through Dagger, calling MobilekitApplicationServices.configs
 * each time get runs.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.configs.api.Configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_ConfigsFactory implements Factory<Configs> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_ConfigsFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public Configs get() {
    return configs(module);
  }

  public static MobilekitApplicationServices_ConfigsFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_ConfigsFactory(module);
  }

  public static Configs configs(MobilekitApplicationServices instance) {
    // Because the value passes the not-null check, a null Configs throws NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.configs());
  }
}
