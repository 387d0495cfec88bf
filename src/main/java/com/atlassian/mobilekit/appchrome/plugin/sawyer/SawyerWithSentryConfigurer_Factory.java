/*
 * Builds SawyerWithSentryConfigurer objects for Dagger from a single BaseConfiguration provider;
 * create() and the constructor only store that provider.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer;

import com.atlassian.mobilekit.appchrome.BaseConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SawyerWithSentryConfigurer_Factory implements Factory<SawyerWithSentryConfigurer> {
  private final Provider<BaseConfiguration> configProvider;

  public SawyerWithSentryConfigurer_Factory(Provider<BaseConfiguration> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SawyerWithSentryConfigurer get() {
    // The configuration is fetched on each call, so every get() yields a new configurer built from
    // whatever the provider currently returns.
    return newInstance(configProvider.get());
  }

  public static SawyerWithSentryConfigurer_Factory create(
      Provider<BaseConfiguration> configProvider) {
    return new SawyerWithSentryConfigurer_Factory(configProvider);
  }

  public static SawyerWithSentryConfigurer newInstance(BaseConfiguration config) {
    return new SawyerWithSentryConfigurer(config);
  }
}
