/*
 * Supplies a ViewPageUseCase by calling the module's no-argument provides method on each get(),
 * with no dependencies and no caching.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.ViewPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentlyViewedModule_ProvideViewPageUseCaseFactory implements Factory<ViewPageUseCase> {
  private final RecentlyViewedModule module;

  public RecentlyViewedModule_ProvideViewPageUseCaseFactory(RecentlyViewedModule module) {
    this.module = module;
  }

  @Override
  public ViewPageUseCase get() {
    return provideViewPageUseCase(module);
  }

  public static RecentlyViewedModule_ProvideViewPageUseCaseFactory create(
      RecentlyViewedModule module) {
    return new RecentlyViewedModule_ProvideViewPageUseCaseFactory(module);
  }

  public static ViewPageUseCase provideViewPageUseCase(RecentlyViewedModule instance) {
    // A null return from the module fails here with a NullPointerException rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideViewPageUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
