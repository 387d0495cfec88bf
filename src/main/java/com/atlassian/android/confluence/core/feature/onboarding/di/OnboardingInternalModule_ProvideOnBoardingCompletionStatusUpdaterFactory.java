/*
 * Exposes the onboarding completion-status updater. get() fetches a
 * DefaultOnBoardingOnDeviceStatusProvider and gives it to the module's
 * provideOnBoardingCompletionStatusUpdater. It returns the module's result only after confirming
 * it is non-null. The constructor and create() only keep the module and provider for later calls.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingCompletionStatusUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingInternalModule_ProvideOnBoardingCompletionStatusUpdaterFactory implements Factory<OnBoardingCompletionStatusUpdater> {
  private final OnboardingInternalModule module;

  /**
   * Provider of the on-device status implementation, which the module turns into an
   * OnBoardingCompletionStatusUpdater. It is queried anew on every get().
   */
  private final Provider<DefaultOnBoardingOnDeviceStatusProvider> implProvider;

  public OnboardingInternalModule_ProvideOnBoardingCompletionStatusUpdaterFactory(
      OnboardingInternalModule module,
      Provider<DefaultOnBoardingOnDeviceStatusProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OnBoardingCompletionStatusUpdater get() {
    return provideOnBoardingCompletionStatusUpdater(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideOnBoardingCompletionStatusUpdaterFactory create(
      OnboardingInternalModule module,
      Provider<DefaultOnBoardingOnDeviceStatusProvider> implProvider) {
    return new OnboardingInternalModule_ProvideOnBoardingCompletionStatusUpdaterFactory(module, implProvider);
  }

  /**
   * Fails with NullPointerException and the message below if the module returns null.
   */
  public static OnBoardingCompletionStatusUpdater provideOnBoardingCompletionStatusUpdater(
      OnboardingInternalModule instance, DefaultOnBoardingOnDeviceStatusProvider impl) {
    return Preconditions.checkNotNull(instance.provideOnBoardingCompletionStatusUpdater(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
