/*
 * Exposes SpotlightCoordinator to Dagger, created by ViewPageModule from a
 * DefaultSpotlightCoordinator that implProvider supplies. Each get() runs implProvider, then the
 * module, then a null check, and returns the checked value without keeping it. Two calls can
 * therefore yield different coordinators if the provider or module creates new ones.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideSpotlightCoordinatorFactory implements Factory<SpotlightCoordinator> {
  private final ViewPageModule module;

  private final Provider<DefaultSpotlightCoordinator> implProvider;

  public ViewPageModule_ProvideSpotlightCoordinatorFactory(ViewPageModule module,
      Provider<DefaultSpotlightCoordinator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpotlightCoordinator get() {
    return provideSpotlightCoordinator(module, implProvider.get());
  }

  public static ViewPageModule_ProvideSpotlightCoordinatorFactory create(ViewPageModule module,
      Provider<DefaultSpotlightCoordinator> implProvider) {
    return new ViewPageModule_ProvideSpotlightCoordinatorFactory(module, implProvider);
  }

  public static SpotlightCoordinator provideSpotlightCoordinator(ViewPageModule instance,
      DefaultSpotlightCoordinator impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightCoordinator(impl));
  }
}
