/*
 * Dagger factory for MobilekitConfiguration. Both get() and the static configuration() call the
 * module's configuration() method. A null result fails Dagger's provides-method null check instead
 * of being handed on.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_ConfigurationFactory implements Factory<MobilekitConfiguration> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_ConfigurationFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public MobilekitConfiguration get() {
    return configuration(module);
  }

  public static MobilekitApplicationServices_ConfigurationFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_ConfigurationFactory(module);
  }

  /**
   * Lets a component call the provider method without a factory instance; nothing is cached
   * between calls.
   */
  public static MobilekitConfiguration configuration(MobilekitApplicationServices instance) {
    return Preconditions.checkNotNullFromProvides(instance.configuration());
  }
}
