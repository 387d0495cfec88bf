/*
 * Supplies a DescriptionChooser backed by RandomDescriptionChooser. get() takes an instance from
 * implProvider and passes it to the module's provideRandomDescriptionChooserFactory, whose
 * non-null result is returned. A sibling factory binds the same DescriptionChooser type to
 * RecentCommenterDescriptionChooser, so each factory decides which chooser its consumers get.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.RandomDescriptionChooser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingInternalModule_ProvideRandomDescriptionChooserFactoryFactory implements Factory<DescriptionChooser> {
  private final OnboardingInternalModule module;

  /**
   * Read on every get(), so each call passes whatever instance the provider yields at that moment.
   */
  private final Provider<RandomDescriptionChooser> implProvider;

  public OnboardingInternalModule_ProvideRandomDescriptionChooserFactoryFactory(
      OnboardingInternalModule module, Provider<RandomDescriptionChooser> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DescriptionChooser get() {
    return provideRandomDescriptionChooserFactory(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideRandomDescriptionChooserFactoryFactory create(
      OnboardingInternalModule module, Provider<RandomDescriptionChooser> implProvider) {
    return new OnboardingInternalModule_ProvideRandomDescriptionChooserFactoryFactory(module, implProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException and the fixed message, so callers
   * can rely on a non-null chooser.
   */
  public static DescriptionChooser provideRandomDescriptionChooserFactory(
      OnboardingInternalModule instance, RandomDescriptionChooser impl) {
    return Preconditions.checkNotNull(instance.provideRandomDescriptionChooserFactory(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
