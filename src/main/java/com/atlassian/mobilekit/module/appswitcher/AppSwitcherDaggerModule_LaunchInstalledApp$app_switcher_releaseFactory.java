/*
 * Supplies LaunchInstalledAppUseCase by calling the module's
 * launchInstalledApp$app_switcher_release method on every get. Any reuse of a single instance
 * comes from the DoubleCheck wrapper that DaggerAppSwitcherComponent puts around this factory, not
 * from this class.
 */
package com.atlassian.mobilekit.module.appswitcher;

import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory implements Factory<LaunchInstalledAppUseCase> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory(
      AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public LaunchInstalledAppUseCase get() {
    return launchInstalledApp$app_switcher_release(module);
  }

  public static AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory create(
      AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory(module);
  }

  // Static entry point so callers can build the value straight from a module instance without a
  // factory object.
  public static LaunchInstalledAppUseCase launchInstalledApp$app_switcher_release(
      AppSwitcherDaggerModule instance) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.launchInstalledApp$app_switcher_release());
  }
}
