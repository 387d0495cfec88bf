/*
 * Supplies the AppSwitcher instance by calling the module's appSwitcher$app_switcher_release
 * method on every get, with no caching of its own.
 */
package com.atlassian.mobilekit.module.appswitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory implements Factory<AppSwitcher> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory(
      AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppSwitcher get() {
    return appSwitcher$app_switcher_release(module);
  }

  public static AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory create(
      AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory(module);
  }

  // DaggerAppSwitcherComponent calls this static method directly for each wrapper injection, so
  // the module method runs once per injection.
  public static AppSwitcher appSwitcher$app_switcher_release(AppSwitcherDaggerModule instance) {
    // A null return from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.appSwitcher$app_switcher_release());
  }
}
