/*
 * Produces an onboarding Fragment by taking an OnBoardingLoadingFragment from implProvider and
 * passing it through the module's provideOnBoardingFragment. The result is exposed only as a plain
 * androidx Fragment.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound as Factory<Fragment>, the same type as the suggested-spaces fragment factory, so callers
 * see only the Fragment base type.
 */
public final class OnboardingInternalModule_ProvideOnBoardingFragmentFactory implements Factory<Fragment> {
  private final OnboardingInternalModule module;

  private final Provider<OnBoardingLoadingFragment> implProvider;

  public OnboardingInternalModule_ProvideOnBoardingFragmentFactory(OnboardingInternalModule module,
      Provider<OnBoardingLoadingFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return provideOnBoardingFragment(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideOnBoardingFragmentFactory create(OnboardingInternalModule module,
      Provider<OnBoardingLoadingFragment> implProvider) {
    return new OnboardingInternalModule_ProvideOnBoardingFragmentFactory(module, implProvider);
  }

  /**
   * Returns whatever the module gives back for impl; a null result raises NullPointerException
   * with the message below.
   */
  public static Fragment provideOnBoardingFragment(OnboardingInternalModule instance,
      OnBoardingLoadingFragment impl) {
    return Preconditions.checkNotNull(instance.provideOnBoardingFragment(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
