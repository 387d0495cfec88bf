/*
 * Builds HomeScreenTabMonitor instances for Dagger by taking a store of HomeScreenDisplayState
 * from a provider and passing it to the monitor's constructor.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.common.internal.store.BaseStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenTabMonitor_Factory implements Factory<HomeScreenTabMonitor> {
  private final Provider<BaseStore<HomeScreenDisplayState>> tabStateStoreProvider;

  public HomeScreenTabMonitor_Factory(
      Provider<BaseStore<HomeScreenDisplayState>> tabStateStoreProvider) {
    this.tabStateStoreProvider = tabStateStoreProvider;
  }

  @Override
  public HomeScreenTabMonitor get() {
    // Asks the provider for a store on every call and returns a new monitor each time, so whether
    // monitors share one store depends on how that provider is scoped.
    return newInstance(tabStateStoreProvider.get());
  }

  public static HomeScreenTabMonitor_Factory create(
      Provider<BaseStore<HomeScreenDisplayState>> tabStateStoreProvider) {
    return new HomeScreenTabMonitor_Factory(tabStateStoreProvider);
  }

  public static HomeScreenTabMonitor newInstance(BaseStore<HomeScreenDisplayState> tabStateStore) {
    return new HomeScreenTabMonitor(tabStateStore);
  }
}
