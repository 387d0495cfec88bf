/*
 * Dagger factory for ConfigsProvider. get() resolves the Application and a String configs key on
 * each call and forwards both to newInstance, which builds a new ConfigsProvider without caching.
 */
package com.atlassian.mobilekit.appchrome.plugin;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ConfigsProvider from the application and the configs key.
 */
public final class ConfigsProvider_Factory implements Factory<ConfigsProvider> {
  private final Provider<Application> applicationProvider;

  /**
   * The key is forwarded exactly as the provider returns it; this factory does no checking or
   * defaulting.
   */
  private final Provider<String> configsKeyProvider;

  public ConfigsProvider_Factory(Provider<Application> applicationProvider,
      Provider<String> configsKeyProvider) {
    this.applicationProvider = applicationProvider;
    this.configsKeyProvider = configsKeyProvider;
  }

  @Override
  public ConfigsProvider get() {
    return newInstance(applicationProvider.get(), configsKeyProvider.get());
  }

  public static ConfigsProvider_Factory create(Provider<Application> applicationProvider,
      Provider<String> configsKeyProvider) {
    return new ConfigsProvider_Factory(applicationProvider, configsKeyProvider);
  }

  public static ConfigsProvider newInstance(Application application, String configsKey) {
    return new ConfigsProvider(application, configsKey);
  }
}
