/*
 * Supplies AppSwitcherAnalytics to the dependency graph. Each get call delegates to the module's
 * analyticsTracker$app_switcher_release method, so this factory does not cache anything itself.
 * DaggerAppSwitcherComponent wraps it in DoubleCheck to get a single shared instance.
 */
package com.atlassian.mobilekit.module.appswitcher;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory implements Factory<AppSwitcherAnalytics> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory(
      AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppSwitcherAnalytics get() {
    return analyticsTracker$app_switcher_release(module);
  }

  public static AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory create(
      AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory(module);
  }

  // The static form lets callers obtain the value from a module without creating a factory object.
  public static AppSwitcherAnalytics analyticsTracker$app_switcher_release(
      AppSwitcherDaggerModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // tracker never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.analyticsTracker$app_switcher_release());
  }
}
