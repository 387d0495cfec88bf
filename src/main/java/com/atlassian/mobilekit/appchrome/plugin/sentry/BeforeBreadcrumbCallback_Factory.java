/*
 * Creates BeforeBreadcrumbCallback instances for Dagger from a MobilekitConfiguration provider.
 * Each get resolves the configuration and passes it through newInstance to the constructor,
 * producing a new callback per call.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry;

import com.atlassian.android.confluence.MobilekitConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeforeBreadcrumbCallback_Factory implements Factory<BeforeBreadcrumbCallback> {
  private final Provider<MobilekitConfiguration> mobilekitConfigurationProvider;

  /**
   * Stores the provider without resolving it, so the configuration is not requested until get
   * runs.
   */
  public BeforeBreadcrumbCallback_Factory(
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider) {
    this.mobilekitConfigurationProvider = mobilekitConfigurationProvider;
  }

  @Override
  public BeforeBreadcrumbCallback get() {
    return newInstance(mobilekitConfigurationProvider.get());
  }

  public static BeforeBreadcrumbCallback_Factory create(
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider) {
    return new BeforeBreadcrumbCallback_Factory(mobilekitConfigurationProvider);
  }

  /**
   * Constructs a callback from an already resolved configuration, usable without any provider.
   */
  public static BeforeBreadcrumbCallback newInstance(
      MobilekitConfiguration mobilekitConfiguration) {
    return new BeforeBreadcrumbCallback(mobilekitConfiguration);
  }
}
