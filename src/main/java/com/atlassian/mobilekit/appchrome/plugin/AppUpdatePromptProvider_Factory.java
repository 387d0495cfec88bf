/*
 * Builds AppUpdatePromptProvider instances for Dagger injection. The factory holds one
 * javax.inject Provider for each constructor dependency, and each get call pulls a value from
 * every provider and passes them to newInstance. create wraps a set of providers in a new factory,
 * while newInstance calls the constructor directly with values that are already resolved. Argument
 * order must match the AppUpdatePromptProvider constructor throughout.
 */
package com.atlassian.mobilekit.appchrome.plugin;

import android.app.Application;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdatePromptProvider_Factory implements Factory<AppUpdatePromptProvider> {
  private final Provider<AppRestartRecord> appRestartRecordProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider;

  private final Provider<AppUpdatePromptPresenter.Configuration> configurationProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  /**
   * Providers are stored without being called, so no dependency is created until get runs.
   */
  public AppUpdatePromptProvider_Factory(Provider<AppRestartRecord> appRestartRecordProvider,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider,
      Provider<AppUpdatePromptPresenter.Configuration> configurationProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.appRestartRecordProvider = appRestartRecordProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.configurationProvider = configurationProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public AppUpdatePromptProvider get() {
    // Providers are resolved on every call rather than cached, so whether dependencies are shared
    // depends on how each provider is scoped; the factory keeps no reference to the instance it
    // builds.
    return newInstance(appRestartRecordProvider.get(), applicationProvider.get(), analyticsTrackerProvider.get(), configurationProvider.get(), featureFlagClientProvider.get());
  }

  public static AppUpdatePromptProvider_Factory create(
      Provider<AppRestartRecord> appRestartRecordProvider,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider,
      Provider<AppUpdatePromptPresenter.Configuration> configurationProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new AppUpdatePromptProvider_Factory(appRestartRecordProvider, applicationProvider, analyticsTrackerProvider, configurationProvider, featureFlagClientProvider);
  }

  /**
   * Argument order here mirrors the constructor, so adding or reordering a dependency means
   * changing this method, get, create and the fields together.
   */
  public static AppUpdatePromptProvider newInstance(AppRestartRecord appRestartRecord,
      Application application, AtlassianAnalyticsTracking analyticsTracker,
      AppUpdatePromptPresenter.Configuration configuration, FeatureFlagClient featureFlagClient) {
    return new AppUpdatePromptProvider(appRestartRecord, application, analyticsTracker, configuration, featureFlagClient);
  }
}
