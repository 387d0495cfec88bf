/*
 * Binds the AppLaunchAnalytics interface by resolving a DefaultAppLaunchAnalytics from its
 * provider and passing it through MobilekitApplicationModule.appLaunchTracker. Each get() resolves
 * the implementation first, then lets the module return it under the interface type, and checks
 * that result for null.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.AppLaunchAnalytics;
import com.atlassian.android.confluence.DefaultAppLaunchAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_AppLaunchTrackerFactory implements Factory<AppLaunchAnalytics> {
  private final MobilekitApplicationModule module;

  private final Provider<DefaultAppLaunchAnalytics> implProvider;

  public MobilekitApplicationModule_AppLaunchTrackerFactory(MobilekitApplicationModule module,
      Provider<DefaultAppLaunchAnalytics> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppLaunchAnalytics get() {
    // The implementation provider is queried on every call; whether it returns a shared instance
    // depends on how that provider is scoped.
    return appLaunchTracker(module, implProvider.get());
  }

  public static MobilekitApplicationModule_AppLaunchTrackerFactory create(
      MobilekitApplicationModule module, Provider<DefaultAppLaunchAnalytics> implProvider) {
    return new MobilekitApplicationModule_AppLaunchTrackerFactory(module, implProvider);
  }

  public static AppLaunchAnalytics appLaunchTracker(MobilekitApplicationModule instance,
      DefaultAppLaunchAnalytics impl) {
    return Preconditions.checkNotNullFromProvides(instance.appLaunchTracker(impl));
  }
}
