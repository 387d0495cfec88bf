/*
 * Binds AppLaunchAnalytics to whatever MobilekitApplicationServices.appLaunchAnalytics returns. No
 * DefaultAppLaunchAnalytics is built here, so the module method determines the implementation.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AppLaunchAnalyticsFactory implements Factory<AppLaunchAnalytics> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AppLaunchAnalyticsFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public AppLaunchAnalytics get() {
    return appLaunchAnalytics(module);
  }

  public static MobilekitApplicationServices_AppLaunchAnalyticsFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AppLaunchAnalyticsFactory(module);
  }

  public static AppLaunchAnalytics appLaunchAnalytics(MobilekitApplicationServices instance) {
    // Each call re-invokes the module method and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.appLaunchAnalytics());
  }
}
