/*
 * Builds SawyerWithSentryPlugin objects for Dagger, each wrapping a SawyerWithSentryConfigurer.
 * The configurer comes from a stored provider, so this factory builds on
 * SawyerWithSentryConfigurer_Factory whenever that factory backs the provider.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SawyerWithSentryPlugin_Factory implements Factory<SawyerWithSentryPlugin> {
  private final Provider<SawyerWithSentryConfigurer> sawyerWithSentryConfigurerProvider;

  public SawyerWithSentryPlugin_Factory(
      Provider<SawyerWithSentryConfigurer> sawyerWithSentryConfigurerProvider) {
    this.sawyerWithSentryConfigurerProvider = sawyerWithSentryConfigurerProvider;
  }

  @Override
  public SawyerWithSentryPlugin get() {
    // A new plugin and a freshly resolved configurer come from each call; sharing one configurer
    // across plugins would need the provider to return the same object.
    return newInstance(sawyerWithSentryConfigurerProvider.get());
  }

  public static SawyerWithSentryPlugin_Factory create(
      Provider<SawyerWithSentryConfigurer> sawyerWithSentryConfigurerProvider) {
    return new SawyerWithSentryPlugin_Factory(sawyerWithSentryConfigurerProvider);
  }

  public static SawyerWithSentryPlugin newInstance(
      SawyerWithSentryConfigurer sawyerWithSentryConfigurer) {
    return new SawyerWithSentryPlugin(sawyerWithSentryConfigurer);
  }
}
