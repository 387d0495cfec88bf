/*
 * Obtains an AnalyticsContextProvider for the editor from the module's
 * provideAnalyticsContextProvider method, passing it the user-tracking dependency taken from its
 * provider. The module is held for the lifetime of this factory, while the tracking object is
 * fetched again on each get.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideAnalyticsContextProviderFactory implements Factory<AnalyticsContextProvider> {
  private final FullPageEditorModule module;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  public FullPageEditorModule_ProvideAnalyticsContextProviderFactory(FullPageEditorModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    this.module = module;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
  }

  @Override
  public AnalyticsContextProvider get() {
    // Resolves the tracking dependency before calling the module, so if that provider fails, the
    // call stops before the module method runs.
    return provideAnalyticsContextProvider(module, atlassianUserTrackingProvider.get());
  }

  public static FullPageEditorModule_ProvideAnalyticsContextProviderFactory create(
      FullPageEditorModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    return new FullPageEditorModule_ProvideAnalyticsContextProviderFactory(module, atlassianUserTrackingProvider);
  }

  public static AnalyticsContextProvider provideAnalyticsContextProvider(
      FullPageEditorModule instance, AtlassianUserTracking atlassianUserTracking) {
    // Static, so the component can also call it with a tracking object that is already resolved,
    // skipping this factory's provider. The null check throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsContextProvider(atlassianUserTracking));
  }
}
