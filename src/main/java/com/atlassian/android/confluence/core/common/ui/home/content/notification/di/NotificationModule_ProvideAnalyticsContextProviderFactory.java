/*
 * Exposes NotificationModule's provideAnalyticsContextProvider as Dagger's
 * AnalyticsContextProvider binding, passing it the AtlassianUserTracking dependency.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideAnalyticsContextProviderFactory implements Factory<AnalyticsContextProvider> {
  private final NotificationModule module;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  public NotificationModule_ProvideAnalyticsContextProviderFactory(NotificationModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    this.module = module;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
  }

  @Override
  public AnalyticsContextProvider get() {
    // The tracking dependency is fetched on each call and passed straight to the module, which
    // decides how the context provider is built from it.
    return provideAnalyticsContextProvider(module, atlassianUserTrackingProvider.get());
  }

  public static NotificationModule_ProvideAnalyticsContextProviderFactory create(
      NotificationModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    return new NotificationModule_ProvideAnalyticsContextProviderFactory(module, atlassianUserTrackingProvider);
  }

  /**
   * Static so other Dagger code can call the module method directly with a tracking object it has
   * already resolved.
   */
  public static AnalyticsContextProvider provideAnalyticsContextProvider(NotificationModule instance,
      AtlassianUserTracking atlassianUserTracking) {
    // If the module method returns null, Dagger's checkNotNullFromProvides throws a
    // NullPointerException, so the null never reaches injection targets.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsContextProvider(atlassianUserTracking));
  }
}
