/*
 * Supplies the CreateOnboardingSpaceService binding. It takes a
 * DefaultCreateOnboardingSpaceService from its provider, hands it to OnboardingInternalModule's
 * provide method and returns what the module gives back. The static provide helper reaches the
 * same path without a factory instance and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.provider.CreateOnboardingSpaceService;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultCreateOnboardingSpaceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingInternalModule_ProvideCreateOnboardingSpaceProviderFactory implements Factory<CreateOnboardingSpaceService> {
  private final OnboardingInternalModule module;

  private final Provider<DefaultCreateOnboardingSpaceService> implProvider;

  public OnboardingInternalModule_ProvideCreateOnboardingSpaceProviderFactory(
      OnboardingInternalModule module, Provider<DefaultCreateOnboardingSpaceService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CreateOnboardingSpaceService get() {
    // The implementation is fetched from implProvider on each call, not at construction, so the
    // module method sees whatever that provider yields at that moment.
    return provideCreateOnboardingSpaceProvider(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideCreateOnboardingSpaceProviderFactory create(
      OnboardingInternalModule module, Provider<DefaultCreateOnboardingSpaceService> implProvider) {
    return new OnboardingInternalModule_ProvideCreateOnboardingSpaceProviderFactory(module, implProvider);
  }

  public static CreateOnboardingSpaceService provideCreateOnboardingSpaceProvider(
      OnboardingInternalModule instance, DefaultCreateOnboardingSpaceService impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateOnboardingSpaceProvider(impl));
  }
}
