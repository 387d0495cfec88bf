/*
 * Builds DevToolFragment instances for Dagger from seven providers, one per constructor argument.
 * The instance method get pulls a value from every provider on each call and hands them to
 * newInstance, which calls the constructor. create and newInstance are static entry points, the
 * second for callers that already hold the values. Whether dependencies are shared or fresh
 * between calls depends on how the providers are scoped, not on this class.
 */
package com.atlassian.android.confluence.core.feature.account.devtool;

import androidx.navigation.ui.AppBarConfiguration;

import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevToolFragment_Factory implements Factory<DevToolFragment> {
  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<GlobalConfig> globalConfigProvider;

  /**
   * Two FeatureFlagClient providers share a type, so only their position tells them apart. The
   * global client is always the fourth argument and the site client the sixth.
   */
  private final Provider<FeatureFlagClient> globalClientProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<FeatureFlagClient> siteClientProvider;

  private final Provider<Site> siteProvider;

  public DevToolFragment_Factory(Provider<AppBarConfiguration> appBarConfigurationProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<GlobalConfig> globalConfigProvider,
      Provider<FeatureFlagClient> globalClientProvider,
      Provider<SiteConfig> siteConfigProvider, Provider<FeatureFlagClient> siteClientProvider,
      Provider<Site> siteProvider) {
    this.appBarConfigurationProvider = appBarConfigurationProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.globalConfigProvider = globalConfigProvider;
    this.globalClientProvider = globalClientProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.siteClientProvider = siteClientProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public DevToolFragment get() {
    // Each call asks every provider again, so calling get twice yields two fragments. The argument
    // order must match the constructor, above all for the two feature flag clients, where a swap
    // would still compile.
    return newInstance(appBarConfigurationProvider.get(), devicePolicyApiProvider.get(), globalConfigProvider.get(), globalClientProvider.get(), siteConfigProvider.get(), siteClientProvider.get(), siteProvider.get());
  }

  public static DevToolFragment_Factory create(
      Provider<AppBarConfiguration> appBarConfigurationProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<GlobalConfig> globalConfigProvider,
      Provider<FeatureFlagClient> globalClientProvider,
      Provider<SiteConfig> siteConfigProvider, Provider<FeatureFlagClient> siteClientProvider,
      Provider<Site> siteProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new DevToolFragment_Factory(appBarConfigurationProvider, devicePolicyApiProvider, globalConfigProvider, globalClientProvider, siteConfigProvider, siteClientProvider, siteProvider);
  }

  public static DevToolFragment newInstance(AppBarConfiguration appBarConfiguration,
      DevicePolicyApi devicePolicyApi, GlobalConfig globalConfig,
      FeatureFlagClient globalClient, SiteConfig siteConfig, FeatureFlagClient siteClient,
      Site site) {
    // Direct constructor call, usable without any providers when all seven values are already at
    // hand.
    return new DevToolFragment(appBarConfiguration, devicePolicyApi, globalConfig, globalClient, siteConfig, siteClient, site);
  }
}
