/*
 * Builds RemoteSiteConfig from a configs client, a feature flag client, a feature-exposure events
 * tracker and user config overrides. Three dependencies are resolved when get runs, while the
 * overrides stay behind their Provider. This matches RemoteGlobalConfig_Factory, so both config
 * classes read overrides through the same deferred lookup.
 */
package com.atlassian.android.confluence.core.common.config;

import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker;
import com.atlassian.mobilekit.module.configs.api.Configs;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteSiteConfig_Factory implements Factory<RemoteSiteConfig> {
  private final Provider<Configs> configsClientProvider;

  private final Provider<FeatureFlagClient> fx3ConfigsClientProvider;

  private final Provider<FeatureExposedEventsTracker> featureExposedEventsTrackerProvider;

  private final Provider<ConfigUserOverrides> configUserOverridesProvider;

  public RemoteSiteConfig_Factory(Provider<Configs> configsClientProvider,
      Provider<FeatureFlagClient> fx3ConfigsClientProvider,
      Provider<FeatureExposedEventsTracker> featureExposedEventsTrackerProvider,
      Provider<ConfigUserOverrides> configUserOverridesProvider) {
    this.configsClientProvider = configsClientProvider;
    this.fx3ConfigsClientProvider = fx3ConfigsClientProvider;
    this.featureExposedEventsTrackerProvider = featureExposedEventsTrackerProvider;
    this.configUserOverridesProvider = configUserOverridesProvider;
  }

  @Override
  public RemoteSiteConfig get() {
    // Resolution order is configs client, then feature flag client, then tracker.
    // configUserOverridesProvider is handed over as is, so any lookup of the overrides happens
    // inside RemoteSiteConfig, not here.
    return newInstance(configsClientProvider.get(), fx3ConfigsClientProvider.get(), featureExposedEventsTrackerProvider.get(), configUserOverridesProvider);
  }

  public static RemoteSiteConfig_Factory create(Provider<Configs> configsClientProvider,
      Provider<FeatureFlagClient> fx3ConfigsClientProvider,
      Provider<FeatureExposedEventsTracker> featureExposedEventsTrackerProvider,
      Provider<ConfigUserOverrides> configUserOverridesProvider) {
    return new RemoteSiteConfig_Factory(configsClientProvider, fx3ConfigsClientProvider, featureExposedEventsTrackerProvider, configUserOverridesProvider);
  }

  public static RemoteSiteConfig newInstance(Configs configsClient,
      FeatureFlagClient fx3ConfigsClient, FeatureExposedEventsTracker featureExposedEventsTracker,
      Provider<ConfigUserOverrides> configUserOverridesProvider) {
    // Callers outside the graph must pass a Provider rather than a ConfigUserOverrides value,
    // because that is the constructor's parameter type.
    return new RemoteSiteConfig(configsClient, fx3ConfigsClient, featureExposedEventsTracker, configUserOverridesProvider);
  }
}
