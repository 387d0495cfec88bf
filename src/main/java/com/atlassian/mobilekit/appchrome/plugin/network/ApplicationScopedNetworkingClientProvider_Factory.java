/*
 * Builds ApplicationScopedNetworkingClientProvider objects for Dagger from the Mobilekit
 * configuration and the AppChrome global config. The factory holds one provider for each; create()
 * and the constructor simply store them. Each get() resolves both providers afresh and hands the
 * values to newInstance(), which calls the client provider's constructor, so every call returns a
 * separate object unless a caller keeps one.
 */
package com.atlassian.mobilekit.appchrome.plugin.network;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationScopedNetworkingClientProvider_Factory implements Factory<ApplicationScopedNetworkingClientProvider> {
  private final Provider<MobilekitConfiguration> mobilekitConfigurationProvider;

  private final Provider<AppChromeGlobalConfig> appChromeGlobalConfigProvider;

  public ApplicationScopedNetworkingClientProvider_Factory(
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider,
      Provider<AppChromeGlobalConfig> appChromeGlobalConfigProvider) {
    this.mobilekitConfigurationProvider = mobilekitConfigurationProvider;
    this.appChromeGlobalConfigProvider = appChromeGlobalConfigProvider;
  }

  @Override
  public ApplicationScopedNetworkingClientProvider get() {
    // Configuration is read through the providers when get() runs, not when the factory was built,
    // so each result reflects whatever the providers return at that moment.
    return newInstance(mobilekitConfigurationProvider.get(), appChromeGlobalConfigProvider.get());
  }

  public static ApplicationScopedNetworkingClientProvider_Factory create(
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider,
      Provider<AppChromeGlobalConfig> appChromeGlobalConfigProvider) {
    return new ApplicationScopedNetworkingClientProvider_Factory(mobilekitConfigurationProvider, appChromeGlobalConfigProvider);
  }

  public static ApplicationScopedNetworkingClientProvider newInstance(
      MobilekitConfiguration mobilekitConfiguration, AppChromeGlobalConfig appChromeGlobalConfig) {
    return new ApplicationScopedNetworkingClientProvider(mobilekitConfiguration, appChromeGlobalConfig);
  }
}
