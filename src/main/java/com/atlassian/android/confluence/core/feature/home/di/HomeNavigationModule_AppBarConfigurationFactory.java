/*
 * Supplies the AppBarConfiguration built by HomeNavigationModule. The module instance is the only
 * dependency, so get() needs no provider and simply calls the static appBarConfiguration with the
 * stored module.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import androidx.navigation.ui.AppBarConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeNavigationModule_AppBarConfigurationFactory implements Factory<AppBarConfiguration> {
  private final HomeNavigationModule module;

  public HomeNavigationModule_AppBarConfigurationFactory(HomeNavigationModule module) {
    this.module = module;
  }

  @Override
  public AppBarConfiguration get() {
    return appBarConfiguration(module);
  }

  public static HomeNavigationModule_AppBarConfigurationFactory create(HomeNavigationModule module) {
    return new HomeNavigationModule_AppBarConfigurationFactory(module);
  }

  public static AppBarConfiguration appBarConfiguration(HomeNavigationModule instance) {
    // The module's result is checked for null before it is returned, and an exception is thrown
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.appBarConfiguration());
  }
}
