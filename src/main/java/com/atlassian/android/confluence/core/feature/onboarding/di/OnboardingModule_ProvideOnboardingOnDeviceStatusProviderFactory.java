/*
 * Binds OnBoardingOnDeviceStatusProvider to the module's result for a
 * DefaultOnBoardingOnDeviceStatusProvider. On each get() the default implementation is taken from
 * implProvider and passed to the module's provideOnboardingOnDeviceStatusProvider, and the result
 * is returned after a null check. The static create and provide methods let callers build the
 * factory, or call the module, without an existing factory instance.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingOnDeviceStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_ProvideOnboardingOnDeviceStatusProviderFactory implements Factory<OnBoardingOnDeviceStatusProvider> {
  private final OnboardingModule module;

  // Supplies the default implementation; nothing is fetched from it until get() runs.
  private final Provider<DefaultOnBoardingOnDeviceStatusProvider> implProvider;

  public OnboardingModule_ProvideOnboardingOnDeviceStatusProviderFactory(OnboardingModule module,
      Provider<DefaultOnBoardingOnDeviceStatusProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OnBoardingOnDeviceStatusProvider get() {
    return provideOnboardingOnDeviceStatusProvider(module, implProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingOnDeviceStatusProviderFactory create(
      OnboardingModule module, Provider<DefaultOnBoardingOnDeviceStatusProvider> implProvider) {
    return new OnboardingModule_ProvideOnboardingOnDeviceStatusProviderFactory(module, implProvider);
  }

  public static OnBoardingOnDeviceStatusProvider provideOnboardingOnDeviceStatusProvider(
      OnboardingModule instance, DefaultOnBoardingOnDeviceStatusProvider impl) {
    // A null from the module raises NullPointerException with this message; otherwise the module's
    // value is returned unchanged.
    return Preconditions.checkNotNull(instance.provideOnboardingOnDeviceStatusProvider(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
