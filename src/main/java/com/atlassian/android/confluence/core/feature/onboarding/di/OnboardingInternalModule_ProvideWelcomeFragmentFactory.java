/*
 * Exposes a WelcomeFragment as a plain androidx Fragment binding. get() takes a WelcomeFragment
 * from implProvider and returns whatever the module's provideWelcomeFragment gives back for it,
 * failing with a NullPointerException if that is null.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OnboardingInternalModule_ProvideWelcomeFragmentFactory implements Factory<Fragment> {
  private final OnboardingInternalModule module;

  private final Provider<WelcomeFragment> implProvider;

  public OnboardingInternalModule_ProvideWelcomeFragmentFactory(OnboardingInternalModule module,
      Provider<WelcomeFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Each call asks implProvider again, so whether a new fragment comes back each time depends on
    // that provider.
    return provideWelcomeFragment(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideWelcomeFragmentFactory create(
      OnboardingInternalModule module, Provider<WelcomeFragment> implProvider) {
    return new OnboardingInternalModule_ProvideWelcomeFragmentFactory(module, implProvider);
  }

  public static Fragment provideWelcomeFragment(OnboardingInternalModule instance,
      WelcomeFragment impl) {
    return Preconditions.checkNotNull(instance.provideWelcomeFragment(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
