/*
 * Hands out a FavAndWatchSpaceProvider. It takes a DefaultFavAndWatchSpaceProvider from its
 * Provider and passes it through the module's provideFavAndWatchProvider. Both steps run on every
 * get(), so whether callers share one instance depends on implProvider and the module.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultFavAndWatchSpaceProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.FavAndWatchSpaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingInternalModule_ProvideFavAndWatchProviderFactory implements Factory<FavAndWatchSpaceProvider> {
  private final OnboardingInternalModule module;

  /**
   * Source of the concrete implementation. It is read on each get(), not at construction, so the
   * implementation is resolved only when it is needed.
   */
  private final Provider<DefaultFavAndWatchSpaceProvider> implProvider;

  public OnboardingInternalModule_ProvideFavAndWatchProviderFactory(OnboardingInternalModule module,
      Provider<DefaultFavAndWatchSpaceProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FavAndWatchSpaceProvider get() {
    return provideFavAndWatchProvider(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideFavAndWatchProviderFactory create(OnboardingInternalModule module,
      Provider<DefaultFavAndWatchSpaceProvider> implProvider) {
    return new OnboardingInternalModule_ProvideFavAndWatchProviderFactory(module, implProvider);
  }

  /**
   * A null return from the module fails here with a NullPointerException and the fixed message, so
   * consumers never receive null.
   */
  public static FavAndWatchSpaceProvider provideFavAndWatchProvider(OnboardingInternalModule instance,
      DefaultFavAndWatchSpaceProvider impl) {
    return Preconditions.checkNotNull(instance.provideFavAndWatchProvider(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
