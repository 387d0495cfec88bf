/*
 * Fills the biometricPromptProvider field of a LocalAuthActivity. The injector keeps a provider
 * from create or its constructor, and injectMembers takes one BiometricPromptProvider from it and
 * writes it through injectBiometricPromptProvider.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ui;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthActivity_MembersInjector implements MembersInjector<LocalAuthActivity> {
  private final Provider<BiometricPromptProvider> biometricPromptProvider;

  public LocalAuthActivity_MembersInjector(
      Provider<BiometricPromptProvider> biometricPromptProvider) {
    this.biometricPromptProvider = biometricPromptProvider;
  }

  public static MembersInjector<LocalAuthActivity> create(
      Provider<BiometricPromptProvider> biometricPromptProvider) {
    return new LocalAuthActivity_MembersInjector(biometricPromptProvider);
  }

  @Override
  public void injectMembers(LocalAuthActivity instance) {
    injectBiometricPromptProvider(instance, biometricPromptProvider.get());
  }

  /**
   * Kept static so the field can be set on an activity without building an injector, for example
   * by passing a prepared BiometricPromptProvider directly; it overwrites any earlier value.
   */
  public static void injectBiometricPromptProvider(LocalAuthActivity instance,
      BiometricPromptProvider biometricPromptProvider) {
    instance.biometricPromptProvider = biometricPromptProvider;
  }
}
