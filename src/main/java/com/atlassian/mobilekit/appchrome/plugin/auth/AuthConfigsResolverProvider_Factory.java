/*
 * Produces AuthConfigsResolverProvider objects from five inputs: the MobilekitConfiguration, a
 * local AuthAppChromeConfig, the Configs API, MobilekitCoreServices and the Application. Each
 * get() resolves all five Providers in that order and passes them to newInstance, which calls the
 * constructor. No result is cached, so each get() returns a separate resolver provider.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.android.confluence.MobilekitCoreServices;
import com.atlassian.mobilekit.module.configs.api.Configs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthConfigsResolverProvider_Factory implements Factory<AuthConfigsResolverProvider> {
  private final Provider<MobilekitConfiguration> mobilekitConfigurationProvider;

  /**
   * Local AuthAppChromeConfig source, kept apart from the MobilekitConfiguration above. Both reach
   * the constructor as separate arguments.
   */
  private final Provider<AuthAppChromeConfig> localConfigurationProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<MobilekitCoreServices> coreServicesProvider;

  private final Provider<Application> applicationProvider;

  public AuthConfigsResolverProvider_Factory(
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider,
      Provider<AuthAppChromeConfig> localConfigurationProvider, Provider<Configs> configsProvider,
      Provider<MobilekitCoreServices> coreServicesProvider,
      Provider<Application> applicationProvider) {
    this.mobilekitConfigurationProvider = mobilekitConfigurationProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.configsProvider = configsProvider;
    this.coreServicesProvider = coreServicesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthConfigsResolverProvider get() {
    return newInstance(mobilekitConfigurationProvider.get(), localConfigurationProvider.get(), configsProvider.get(), coreServicesProvider.get(), applicationProvider.get());
  }

  public static AuthConfigsResolverProvider_Factory create(
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider,
      Provider<AuthAppChromeConfig> localConfigurationProvider, Provider<Configs> configsProvider,
      Provider<MobilekitCoreServices> coreServicesProvider,
      Provider<Application> applicationProvider) {
    return new AuthConfigsResolverProvider_Factory(mobilekitConfigurationProvider, localConfigurationProvider, configsProvider, coreServicesProvider, applicationProvider);
  }

  /**
   * Every parameter name ends in Provider, but these are resolved objects. They are forwarded to
   * the AuthConfigsResolverProvider constructor in the same order as the fields.
   */
  public static AuthConfigsResolverProvider newInstance(
      MobilekitConfiguration mobilekitConfigurationProvider, AuthAppChromeConfig localConfigurationProvider,
      Configs configsProvider, MobilekitCoreServices coreServicesProvider, Application applicationProvider) {
    return new AuthConfigsResolverProvider(mobilekitConfigurationProvider, localConfigurationProvider, configsProvider, coreServicesProvider, applicationProvider);
  }
}
