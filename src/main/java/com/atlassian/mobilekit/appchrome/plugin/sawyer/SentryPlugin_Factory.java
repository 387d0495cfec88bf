/*
 * Builds SentryPlugin objects for Dagger, each wrapping a SentryConfigurer resolved through the
 * stored provider.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentryPlugin_Factory implements Factory<SentryPlugin> {
  private final Provider<SentryConfigurer> sentryConfigurerProvider;

  public SentryPlugin_Factory(Provider<SentryConfigurer> sentryConfigurerProvider) {
    this.sentryConfigurerProvider = sentryConfigurerProvider;
  }

  @Override
  public SentryPlugin get() {
    // Resolves the configurer on every call, so each new plugin gets whatever SentryConfigurer the
    // provider returns at that moment.
    return newInstance(sentryConfigurerProvider.get());
  }

  public static SentryPlugin_Factory create(
      Provider<SentryConfigurer> sentryConfigurerProvider) {
    return new SentryPlugin_Factory(sentryConfigurerProvider);
  }

  public static SentryPlugin newInstance(SentryConfigurer sentryConfigurer) {
    return new SentryPlugin(sentryConfigurer);
  }
}
