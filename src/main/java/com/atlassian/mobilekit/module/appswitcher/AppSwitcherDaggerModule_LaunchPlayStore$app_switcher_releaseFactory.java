/*
 * Supplies LaunchPlayStoreUseCase by calling the module's launchPlayStore$app_switcher_release
 * method on every get. DaggerAppSwitcherComponent wraps this factory in DoubleCheck, which is what
 * makes the adapter receive one shared instance.
 */
package com.atlassian.mobilekit.module.appswitcher;

import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory implements Factory<LaunchPlayStoreUseCase> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory(
      AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public LaunchPlayStoreUseCase get() {
    return launchPlayStore$app_switcher_release(module);
  }

  public static AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory create(
      AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory(module);
  }

  // Static entry point for building the value from a module directly.
  public static LaunchPlayStoreUseCase launchPlayStore$app_switcher_release(
      AppSwitcherDaggerModule instance) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.launchPlayStore$app_switcher_release());
  }
}
