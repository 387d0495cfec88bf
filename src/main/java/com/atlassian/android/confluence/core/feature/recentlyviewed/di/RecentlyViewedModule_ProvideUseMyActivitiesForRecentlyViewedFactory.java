/*
 * Exposes the boolean from RecentlyViewedModule.provideUseMyActivitiesForRecentlyViewed as a
 * Boolean binding, computed from a GlobalConfig supplied by a provider.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.common.config.GlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedModule_ProvideUseMyActivitiesForRecentlyViewedFactory implements Factory<Boolean> {
  private final RecentlyViewedModule module;

  private final Provider<GlobalConfig> configProvider;

  public RecentlyViewedModule_ProvideUseMyActivitiesForRecentlyViewedFactory(
      RecentlyViewedModule module, Provider<GlobalConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result of the static helper is autoboxed to Boolean, so get() never returns
    // null.
    return provideUseMyActivitiesForRecentlyViewed(module, configProvider.get());
  }

  public static RecentlyViewedModule_ProvideUseMyActivitiesForRecentlyViewedFactory create(
      RecentlyViewedModule module, Provider<GlobalConfig> configProvider) {
    return new RecentlyViewedModule_ProvideUseMyActivitiesForRecentlyViewedFactory(module, configProvider);
  }

  /**
   * Returns a primitive boolean, so unlike the other module factories it needs no null check.
   */
  public static boolean provideUseMyActivitiesForRecentlyViewed(RecentlyViewedModule instance,
      GlobalConfig config) {
    // The provider is resolved on every get(), so the flag is recomputed each time from the
    // GlobalConfig it yields.
    boolean useMyActivitiesForRecentlyViewed = instance.provideUseMyActivitiesForRecentlyViewed(config);
    return useMyActivitiesForRecentlyViewed;
  }
}
