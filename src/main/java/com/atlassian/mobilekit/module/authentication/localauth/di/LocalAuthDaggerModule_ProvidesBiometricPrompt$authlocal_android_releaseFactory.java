/*
 * Provides a BiometricPromptProvider by calling the held module's
 * providesBiometricPrompt$authlocal_android_release method. The module is the factory's only
 * dependency and is captured once at construction; every get() delegates to the static helper,
 * which throws if the module yields null.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory implements Factory<BiometricPromptProvider> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public BiometricPromptProvider get() {
    // Nothing is cached, so each get() triggers a fresh module call; any reuse of one prompt
    // provider must come from the module itself.
    return providesBiometricPrompt$authlocal_android_release(module);
  }

  public static LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory(module);
  }

  public static BiometricPromptProvider providesBiometricPrompt$authlocal_android_release(
      LocalAuthDaggerModule instance) {
    // A null return throws here rather than propagating to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricPrompt$authlocal_android_release());
  }
}
