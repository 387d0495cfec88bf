/*
 * Builds HomeScreenDisplayStateUpdaterImpl objects from a store of HomeScreenDisplayState and a
 * TabHostAnalytics, taking both from Dagger providers. get resolves each provider on every call
 * and passes the pair to newInstance, so each call yields a new updater. Whether the store or the
 * analytics object is shared between updaters depends only on what the providers return.
 * newInstance can also be called directly with ready-made values.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.common.internal.store.BaseStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenDisplayStateUpdaterImpl_Factory implements Factory<HomeScreenDisplayStateUpdaterImpl> {
  private final Provider<BaseStore<HomeScreenDisplayState>> baseStoreProvider;

  private final Provider<TabHostAnalytics> tabHostAnalyticsProvider;

  /**
   * Only stores the two providers; neither is called until get runs.
   */
  public HomeScreenDisplayStateUpdaterImpl_Factory(
      Provider<BaseStore<HomeScreenDisplayState>> baseStoreProvider,
      Provider<TabHostAnalytics> tabHostAnalyticsProvider) {
    this.baseStoreProvider = baseStoreProvider;
    this.tabHostAnalyticsProvider = tabHostAnalyticsProvider;
  }

  @Override
  public HomeScreenDisplayStateUpdaterImpl get() {
    return newInstance(baseStoreProvider.get(), tabHostAnalyticsProvider.get());
  }

  public static HomeScreenDisplayStateUpdaterImpl_Factory create(
      Provider<BaseStore<HomeScreenDisplayState>> baseStoreProvider,
      Provider<TabHostAnalytics> tabHostAnalyticsProvider) {
    return new HomeScreenDisplayStateUpdaterImpl_Factory(baseStoreProvider, tabHostAnalyticsProvider);
  }

  public static HomeScreenDisplayStateUpdaterImpl newInstance(
      BaseStore<HomeScreenDisplayState> baseStore, TabHostAnalytics tabHostAnalytics) {
    return new HomeScreenDisplayStateUpdaterImpl(baseStore, tabHostAnalytics);
  }
}
