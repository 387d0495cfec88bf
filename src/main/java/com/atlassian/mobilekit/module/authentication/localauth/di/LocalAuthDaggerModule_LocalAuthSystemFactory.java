/*
 * Assembles a LocalAuthSystem from a BiometricSystem and a KeyGuardSystem, each obtained from its
 * own provider and passed to the module's localAuthSystem method. Both providers are stored at
 * construction and only queried inside get(), after which the module's return value is
 * null-checked. The static localAuthSystem method exposes the same step for callers that supply
 * the two systems directly.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalAuthDaggerModule_LocalAuthSystemFactory implements Factory<LocalAuthSystem> {
  private final LocalAuthDaggerModule module;

  /**
   * Both provider fields are read only in get(); construction stores them without calling them.
   */
  private final Provider<BiometricSystem> biometricSystemProvider;

  private final Provider<KeyGuardSystem> keyGuardSystemProvider;

  public LocalAuthDaggerModule_LocalAuthSystemFactory(LocalAuthDaggerModule module,
      Provider<BiometricSystem> biometricSystemProvider,
      Provider<KeyGuardSystem> keyGuardSystemProvider) {
    this.module = module;
    this.biometricSystemProvider = biometricSystemProvider;
    this.keyGuardSystemProvider = keyGuardSystemProvider;
  }

  @Override
  public LocalAuthSystem get() {
    // Arguments are evaluated left to right, so biometricSystemProvider.get() runs before
    // keyGuardSystemProvider.get() on every call.
    return localAuthSystem(module, biometricSystemProvider.get(), keyGuardSystemProvider.get());
  }

  public static LocalAuthDaggerModule_LocalAuthSystemFactory create(LocalAuthDaggerModule module,
      Provider<BiometricSystem> biometricSystemProvider,
      Provider<KeyGuardSystem> keyGuardSystemProvider) {
    return new LocalAuthDaggerModule_LocalAuthSystemFactory(module, biometricSystemProvider, keyGuardSystemProvider);
  }

  public static LocalAuthSystem localAuthSystem(LocalAuthDaggerModule instance,
      BiometricSystem biometricSystem, KeyGuardSystem keyGuardSystem) {
    // Throws instead of returning if the module builds a null system.
    return Preconditions.checkNotNullFromProvides(instance.localAuthSystem(biometricSystem, keyGuardSystem));
  }
}
