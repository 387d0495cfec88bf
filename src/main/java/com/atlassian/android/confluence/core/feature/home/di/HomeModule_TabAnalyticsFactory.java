/*
 * Supplies TabHostAnalytics by passing a CombinedTabHostAnalytics to HomeModule.tabAnalytics,
 * which exposes it as the interface. get() asks the provider for the combined implementation on
 * every call and then delegates to the static tabAnalytics, which does the module call and the
 * null check.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.home.CombinedTabHostAnalytics;
import com.atlassian.android.confluence.core.feature.home.TabHostAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_TabAnalyticsFactory implements Factory<TabHostAnalytics> {
  private final HomeModule module;

  private final Provider<CombinedTabHostAnalytics> implProvider;

  public HomeModule_TabAnalyticsFactory(HomeModule module,
      Provider<CombinedTabHostAnalytics> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TabHostAnalytics get() {
    return tabAnalytics(module, implProvider.get());
  }

  public static HomeModule_TabAnalyticsFactory create(HomeModule module,
      Provider<CombinedTabHostAnalytics> implProvider) {
    return new HomeModule_TabAnalyticsFactory(module, implProvider);
  }

  public static TabHostAnalytics tabAnalytics(HomeModule instance,
      CombinedTabHostAnalytics impl) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() never
    // receive a null TabHostAnalytics.
    return Preconditions.checkNotNullFromProvides(instance.tabAnalytics(impl));
  }
}
