/*
 * Dagger factory for ConnieUserTracker. get takes an AtlassianUserTracking from its provider,
 * passes it to BaseAuthenticatedModule.provideConnieUserTracker and returns the result. create
 * only stores the module and provider, so no dependency is resolved until get runs.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideConnieUserTrackerFactory implements Factory<ConnieUserTracker> {
  private final BaseAuthenticatedModule module;

  private final Provider<AtlassianUserTracking> trackerProvider;

  public BaseAuthenticatedModule_ProvideConnieUserTrackerFactory(BaseAuthenticatedModule module,
      Provider<AtlassianUserTracking> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ConnieUserTracker get() {
    return provideConnieUserTracker(module, trackerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideConnieUserTrackerFactory create(
      BaseAuthenticatedModule module, Provider<AtlassianUserTracking> trackerProvider) {
    return new BaseAuthenticatedModule_ProvideConnieUserTrackerFactory(module, trackerProvider);
  }

  public static ConnieUserTracker provideConnieUserTracker(BaseAuthenticatedModule instance,
      AtlassianUserTracking tracker) {
    // A null return from the module method raises a NullPointerException here, so it never reaches
    // the code that injected ConnieUserTracker.
    return Preconditions.checkNotNullFromProvides(instance.provideConnieUserTracker(tracker));
  }
}
