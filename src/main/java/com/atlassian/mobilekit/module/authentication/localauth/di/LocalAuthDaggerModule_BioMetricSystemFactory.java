/*
 * Adapts LocalAuthDaggerModule.bioMetricSystem() to the Provider interface and calls it anew on
 * every get(). The component wraps it in DoubleCheck, so the module method runs once per
 * component.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_BioMetricSystemFactory implements Factory<BiometricSystem> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_BioMetricSystemFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public BiometricSystem get() {
    return bioMetricSystem(module);
  }

  public static LocalAuthDaggerModule_BioMetricSystemFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_BioMetricSystemFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null never reaches an
   * injected field.
   */
  public static BiometricSystem bioMetricSystem(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bioMetricSystem());
  }
}
