/*
 * Supplies HomeScreenDisplayStateUpdater to Dagger. It fetches a HomeScreenDisplayStateUpdaterImpl
 * from its provider, passes it through HomeModule's provideHomeDisplayStateUpdater, and returns
 * the module's result under the interface type. create builds the factory from the module and
 * provider. The static method lets callers skip the provider when they already hold an
 * implementation.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdater;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdaterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeDisplayStateUpdaterFactory
    implements Factory<HomeScreenDisplayStateUpdater> {
  private final HomeModule module;

  /**
   * Fetched anew on every get; whether one updater is reused depends on the provider's scope.
   */
  private final Provider<HomeScreenDisplayStateUpdaterImpl> implProvider;

  public HomeModule_ProvideHomeDisplayStateUpdaterFactory(
      HomeModule module, Provider<HomeScreenDisplayStateUpdaterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HomeScreenDisplayStateUpdater get() {
    return provideHomeDisplayStateUpdater(module, implProvider.get());
  }

  public static HomeModule_ProvideHomeDisplayStateUpdaterFactory create(
      HomeModule module, Provider<HomeScreenDisplayStateUpdaterImpl> implProvider) {
    return new HomeModule_ProvideHomeDisplayStateUpdaterFactory(module, implProvider);
  }

  public static HomeScreenDisplayStateUpdater provideHomeDisplayStateUpdater(
      HomeModule instance, HomeScreenDisplayStateUpdaterImpl impl) {
    // A null from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHomeDisplayStateUpdater(impl));
  }
}
