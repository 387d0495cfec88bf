/*
 * Fills the biometricSystem field of a LocalBiometricPromptInfo from a stored provider.
 * injectMembers fetches one BiometricSystem per call and hands it to injectBiometricSystem.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalBiometricPromptInfo_MembersInjector implements MembersInjector<LocalBiometricPromptInfo> {
  private final Provider<BiometricSystem> biometricSystemProvider;

  public LocalBiometricPromptInfo_MembersInjector(
      Provider<BiometricSystem> biometricSystemProvider) {
    this.biometricSystemProvider = biometricSystemProvider;
  }

  public static MembersInjector<LocalBiometricPromptInfo> create(
      Provider<BiometricSystem> biometricSystemProvider) {
    return new LocalBiometricPromptInfo_MembersInjector(biometricSystemProvider);
  }

  @Override
  public void injectMembers(LocalBiometricPromptInfo instance) {
    // The provider is read only here, at injection time, not when the injector is built, so the
    // BiometricSystem need not exist until an instance is injected.
    injectBiometricSystem(instance, biometricSystemProvider.get());
  }

  public static void injectBiometricSystem(LocalBiometricPromptInfo instance,
      BiometricSystem biometricSystem) {
    instance.biometricSystem = biometricSystem;
  }
}
