/*
 * Supplies the module's KeyGuardSystem through the Provider interface. The component caches it and
 * passes that cached provider, together with the biometric one, into the LocalAuthSystem factory.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_KeyguardSystemFactory implements Factory<KeyGuardSystem> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_KeyguardSystemFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public KeyGuardSystem get() {
    return keyguardSystem(module);
  }

  public static LocalAuthDaggerModule_KeyguardSystemFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_KeyguardSystemFactory(module);
  }

  /**
   * Throws NullPointerException when keyguardSystem() returns null.
   */
  public static KeyGuardSystem keyguardSystem(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.keyguardSystem());
  }
}
