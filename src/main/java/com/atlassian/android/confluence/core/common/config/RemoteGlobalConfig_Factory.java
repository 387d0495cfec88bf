/*
 * Builds RemoteGlobalConfig from a feature flag client and user config overrides, resolving the
 * client when get runs but not the overrides.
 */
package com.atlassian.android.confluence.core.common.config;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteGlobalConfig_Factory implements Factory<RemoteGlobalConfig> {
  private final Provider<FeatureFlagClient> fx3ConfigsClientProvider;

  private final Provider<ConfigUserOverrides> configUserOverridesProvider;

  public RemoteGlobalConfig_Factory(Provider<FeatureFlagClient> fx3ConfigsClientProvider,
      Provider<ConfigUserOverrides> configUserOverridesProvider) {
    this.fx3ConfigsClientProvider = fx3ConfigsClientProvider;
    this.configUserOverridesProvider = configUserOverridesProvider;
  }

  @Override
  public RemoteGlobalConfig get() {
    // The feature flag client is resolved now, but the overrides Provider is passed through
    // unresolved. The overrides are therefore looked up only when RemoteGlobalConfig itself calls
    // get on that provider, as often as it chooses to.
    return newInstance(fx3ConfigsClientProvider.get(), configUserOverridesProvider);
  }

  public static RemoteGlobalConfig_Factory create(
      Provider<FeatureFlagClient> fx3ConfigsClientProvider,
      Provider<ConfigUserOverrides> configUserOverridesProvider) {
    return new RemoteGlobalConfig_Factory(fx3ConfigsClientProvider, configUserOverridesProvider);
  }

  public static RemoteGlobalConfig newInstance(FeatureFlagClient fx3ConfigsClient,
      Provider<ConfigUserOverrides> configUserOverridesProvider) {
    return new RemoteGlobalConfig(fx3ConfigsClient, configUserOverridesProvider);
  }
}
