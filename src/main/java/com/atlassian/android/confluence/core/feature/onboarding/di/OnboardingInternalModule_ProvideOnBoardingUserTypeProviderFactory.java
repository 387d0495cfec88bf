/*
 * Supplies the onboarding user-type provider. Each get() asks implProvider for a
 * DefaultUserTypeProvider and lets the module's provideOnBoardingUserTypeProvider turn it into the
 * OnBoardingUserTypeProvider that callers receive. A null from the module is rejected before it is
 * returned.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultUserTypeProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingInternalModule_ProvideOnBoardingUserTypeProviderFactory implements Factory<OnBoardingUserTypeProvider> {
  private final OnboardingInternalModule module;

  /**
   * Holds the concrete implementation source; it is resolved lazily, once per get() call, rather
   * than when the factory is built.
   */
  private final Provider<DefaultUserTypeProvider> implProvider;

  public OnboardingInternalModule_ProvideOnBoardingUserTypeProviderFactory(OnboardingInternalModule module,
      Provider<DefaultUserTypeProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OnBoardingUserTypeProvider get() {
    return provideOnBoardingUserTypeProvider(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideOnBoardingUserTypeProviderFactory create(
      OnboardingInternalModule module, Provider<DefaultUserTypeProvider> implProvider) {
    return new OnboardingInternalModule_ProvideOnBoardingUserTypeProviderFactory(module, implProvider);
  }

  /**
   * Static entry point taking an already resolved implementation. If the module returns null, it
   * throws NullPointerException with the message below.
   */
  public static OnBoardingUserTypeProvider provideOnBoardingUserTypeProvider(
      OnboardingInternalModule instance, DefaultUserTypeProvider impl) {
    return Preconditions.checkNotNull(instance.provideOnBoardingUserTypeProvider(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
