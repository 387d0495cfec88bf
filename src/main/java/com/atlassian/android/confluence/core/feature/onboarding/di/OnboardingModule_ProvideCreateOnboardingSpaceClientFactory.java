/*
 * Supplies the CreateOnBoardingSpaceClient binding. On each get() it takes a
 * DefaultCreateOnBoardingSpaceClient from implProvider, passes it through OnboardingModule's
 * provide method and returns the result.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.network.CreateOnBoardingSpaceClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.DefaultCreateOnBoardingSpaceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideCreateOnboardingSpaceClientFactory implements Factory<CreateOnBoardingSpaceClient> {
  private final OnboardingModule module;

  private final Provider<DefaultCreateOnBoardingSpaceClient> implProvider;

  public OnboardingModule_ProvideCreateOnboardingSpaceClientFactory(OnboardingModule module,
      Provider<DefaultCreateOnBoardingSpaceClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CreateOnBoardingSpaceClient get() {
    // Resolving the implementation is deferred to this call, so constructing the factory does not
    // touch implProvider.
    return provideCreateOnboardingSpaceClient(module, implProvider.get());
  }

  public static OnboardingModule_ProvideCreateOnboardingSpaceClientFactory create(
      OnboardingModule module, Provider<DefaultCreateOnBoardingSpaceClient> implProvider) {
    return new OnboardingModule_ProvideCreateOnboardingSpaceClientFactory(module, implProvider);
  }

  public static CreateOnBoardingSpaceClient provideCreateOnboardingSpaceClient(
      OnboardingModule instance, DefaultCreateOnBoardingSpaceClient impl) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateOnboardingSpaceClient(impl));
  }
}
