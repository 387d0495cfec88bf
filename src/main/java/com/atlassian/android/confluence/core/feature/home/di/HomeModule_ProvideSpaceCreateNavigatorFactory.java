/*
 * Supplies a SpaceCreateNavigator by handing a DefaultSpaceCreateNavigator to HomeModule, which
 * returns it as the interface type. Each get() call asks the injected provider for an
 * implementation and passes it with the module to the static provideSpaceCreateNavigator. That
 * static method can also be called directly, without a factory instance, when the module and the
 * implementation are already at hand.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.spaces.DefaultSpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideSpaceCreateNavigatorFactory implements Factory<SpaceCreateNavigator> {
  private final HomeModule module;

  private final Provider<DefaultSpaceCreateNavigator> implProvider;

  public HomeModule_ProvideSpaceCreateNavigatorFactory(HomeModule module,
      Provider<DefaultSpaceCreateNavigator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceCreateNavigator get() {
    return provideSpaceCreateNavigator(module, implProvider.get());
  }

  public static HomeModule_ProvideSpaceCreateNavigatorFactory create(HomeModule module,
      Provider<DefaultSpaceCreateNavigator> implProvider) {
    return new HomeModule_ProvideSpaceCreateNavigatorFactory(module, implProvider);
  }

  public static SpaceCreateNavigator provideSpaceCreateNavigator(HomeModule instance,
      DefaultSpaceCreateNavigator impl) {
    // A null result from the module method makes checkNotNullFromProvides throw here, so the
    // failure shows at this binding rather than later where the navigator is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceCreateNavigator(impl));
  }
}
