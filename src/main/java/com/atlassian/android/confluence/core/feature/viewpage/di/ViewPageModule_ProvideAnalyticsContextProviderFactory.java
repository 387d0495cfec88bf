/*
 * Builds the AnalyticsContextProvider for the view-page graph. get() fetches an
 * AtlassianUserTracking from its provider, passes it to
 * ViewPageModule.provideAnalyticsContextProvider and returns that method's result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideAnalyticsContextProviderFactory implements Factory<AnalyticsContextProvider> {
  private final ViewPageModule module;

  /**
   * Resolved lazily, only when get() runs, so no tracking instance is requested while this factory
   * is being constructed.
   */
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  public ViewPageModule_ProvideAnalyticsContextProviderFactory(ViewPageModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    this.module = module;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
  }

  @Override
  public AnalyticsContextProvider get() {
    return provideAnalyticsContextProvider(module, atlassianUserTrackingProvider.get());
  }

  public static ViewPageModule_ProvideAnalyticsContextProviderFactory create(ViewPageModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    return new ViewPageModule_ProvideAnalyticsContextProviderFactory(module, atlassianUserTrackingProvider);
  }

  public static AnalyticsContextProvider provideAnalyticsContextProvider(ViewPageModule instance,
      AtlassianUserTracking atlassianUserTracking) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null context provider through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsContextProvider(atlassianUserTracking));
  }
}
