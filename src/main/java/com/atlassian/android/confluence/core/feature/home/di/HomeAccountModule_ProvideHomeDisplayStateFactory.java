/*
 * Supplies the BaseStore of HomeScreenDisplayState for Dagger by calling HomeAccountModule's
 * provideHomeDisplayState; it needs no other dependencies, only the module instance.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.common.internal.store.BaseStore;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAccountModule_ProvideHomeDisplayStateFactory
    implements Factory<BaseStore<HomeScreenDisplayState>> {
  private final HomeAccountModule module;

  public HomeAccountModule_ProvideHomeDisplayStateFactory(HomeAccountModule module) {
    this.module = module;
  }

  @Override
  public BaseStore<HomeScreenDisplayState> get() {
    // Calls the module again on every get, so whether one store is shared depends on scoping
    // outside this class.
    return provideHomeDisplayState(module);
  }

  public static HomeAccountModule_ProvideHomeDisplayStateFactory create(HomeAccountModule module) {
    return new HomeAccountModule_ProvideHomeDisplayStateFactory(module);
  }

  public static BaseStore<HomeScreenDisplayState> provideHomeDisplayState(HomeAccountModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideHomeDisplayState());
  }
}
