/*
 * Supplies a DescriptionChooser backed by RecentCommenterDescriptionChooser. get() obtains that
 * chooser from implProvider and routes it through the module's
 * provideSingleDescriptionChooserFactory, returning the result after a null check. It yields the
 * same DescriptionChooser type as the random-chooser factory and differs only in the
 * implementation passed in.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.RecentCommenterDescriptionChooser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingInternalModule_ProvideSingleDescriptionChooserFactoryFactory implements Factory<DescriptionChooser> {
  private final OnboardingInternalModule module;

  /**
   * The concrete chooser source, fixed at construction and queried each time get() runs.
   */
  private final Provider<RecentCommenterDescriptionChooser> implProvider;

  public OnboardingInternalModule_ProvideSingleDescriptionChooserFactoryFactory(OnboardingInternalModule module,
      Provider<RecentCommenterDescriptionChooser> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DescriptionChooser get() {
    return provideSingleDescriptionChooserFactory(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideSingleDescriptionChooserFactoryFactory create(
      OnboardingInternalModule module, Provider<RecentCommenterDescriptionChooser> implProvider) {
    return new OnboardingInternalModule_ProvideSingleDescriptionChooserFactoryFactory(module, implProvider);
  }

  /**
   * Usable directly with a resolved chooser. If the module returns null, checkNotNull throws
   * NullPointerException with the message below rather than passing null on.
   */
  public static DescriptionChooser provideSingleDescriptionChooserFactory(
      OnboardingInternalModule instance, RecentCommenterDescriptionChooser impl) {
    return Preconditions.checkNotNull(instance.provideSingleDescriptionChooserFactory(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
