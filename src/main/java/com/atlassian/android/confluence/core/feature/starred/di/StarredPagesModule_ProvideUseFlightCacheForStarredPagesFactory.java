/*
 * Supplies a Boolean flag for the starred pages feature by asking the module's
 * provideUseFlightCacheForStarredPages to derive it from the GlobalConfig. The config provider is
 * resolved on every get(), so the flag is worked out again on each request rather than stored.
 */
package com.atlassian.android.confluence.core.feature.starred.di;

import com.atlassian.android.confluence.core.common.config.GlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredPagesModule_ProvideUseFlightCacheForStarredPagesFactory implements Factory<Boolean> {
  private final StarredPagesModule module;

  private final Provider<GlobalConfig> globalConfigProvider;

  public StarredPagesModule_ProvideUseFlightCacheForStarredPagesFactory(
      StarredPagesModule module, Provider<GlobalConfig> globalConfigProvider) {
    this.module = module;
    this.globalConfigProvider = globalConfigProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result of the static method is autoboxed to Boolean to satisfy the
    // Factory<Boolean> return type.
    return provideUseFlightCacheForStarredPages(module, globalConfigProvider.get());
  }

  public static StarredPagesModule_ProvideUseFlightCacheForStarredPagesFactory create(
      StarredPagesModule module, Provider<GlobalConfig> globalConfigProvider) {
    return new StarredPagesModule_ProvideUseFlightCacheForStarredPagesFactory(module, globalConfigProvider);
  }

  /**
   * Returns a primitive boolean, so unlike the other module factories no null check is applied to
   * the module's result.
   */
  public static boolean provideUseFlightCacheForStarredPages(StarredPagesModule instance,
      GlobalConfig globalConfig) {
    return instance.provideUseFlightCacheForStarredPages(globalConfig);
  }
}
