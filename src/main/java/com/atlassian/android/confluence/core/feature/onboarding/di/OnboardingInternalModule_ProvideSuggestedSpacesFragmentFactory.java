/*
 * Produces the suggested-spaces screen as a plain Fragment. get() takes a SuggestedSpacesFragment
 * from implProvider and returns what the module's provideSuggestedSpacesFragment makes of it,
 * after a null check.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingInternalModule_ProvideSuggestedSpacesFragmentFactory implements Factory<Fragment> {
  private final OnboardingInternalModule module;

  /**
   * Queried on each get(); whether every call yields a new fragment depends on this provider.
   */
  private final Provider<SuggestedSpacesFragment> implProvider;

  public OnboardingInternalModule_ProvideSuggestedSpacesFragmentFactory(OnboardingInternalModule module,
      Provider<SuggestedSpacesFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return provideSuggestedSpacesFragment(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideSuggestedSpacesFragmentFactory create(
      OnboardingInternalModule module, Provider<SuggestedSpacesFragment> implProvider) {
    return new OnboardingInternalModule_ProvideSuggestedSpacesFragmentFactory(module, implProvider);
  }

  /**
   * Static form taking a resolved fragment. A null from the module throws NullPointerException
   * with the fixed message.
   */
  public static Fragment provideSuggestedSpacesFragment(OnboardingInternalModule instance,
      SuggestedSpacesFragment impl) {
    return Preconditions.checkNotNull(instance.provideSuggestedSpacesFragment(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
