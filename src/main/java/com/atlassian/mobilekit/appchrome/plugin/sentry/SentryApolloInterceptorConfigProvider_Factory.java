/*
 * Creates SentryApolloInterceptorConfigProvider instances for Dagger, depending on the
 * AppChromeGlobalConfig type rather than a concrete implementation. Each get resolves the global
 * config and hands it to newInstance, yielding a new object on every call.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry;

import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentryApolloInterceptorConfigProvider_Factory implements Factory<SentryApolloInterceptorConfigProvider> {
  /**
   * Typed to AppChromeGlobalConfig, so whatever object the graph binds to that type is the one
   * passed on here.
   */
  private final Provider<AppChromeGlobalConfig> globalConfigProvider;

  public SentryApolloInterceptorConfigProvider_Factory(
      Provider<AppChromeGlobalConfig> globalConfigProvider) {
    this.globalConfigProvider = globalConfigProvider;
  }

  @Override
  public SentryApolloInterceptorConfigProvider get() {
    return newInstance(globalConfigProvider.get());
  }

  /**
   * Equivalent to calling the constructor, offered as a static entry point.
   */
  public static SentryApolloInterceptorConfigProvider_Factory create(
      Provider<AppChromeGlobalConfig> globalConfigProvider) {
    return new SentryApolloInterceptorConfigProvider_Factory(globalConfigProvider);
  }

  public static SentryApolloInterceptorConfigProvider newInstance(
      AppChromeGlobalConfig globalConfig) {
    return new SentryApolloInterceptorConfigProvider(globalConfig);
  }
}
