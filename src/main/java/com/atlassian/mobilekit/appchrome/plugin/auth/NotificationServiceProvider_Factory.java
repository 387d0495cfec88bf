/*
 * Creates NotificationServiceProvider objects from the Android Application and the
 * MobilekitConfiguration. get() resolves both stored Providers and passes them through newInstance
 * to the constructor, building a new object on each call.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.android.confluence.MobilekitConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationServiceProvider_Factory implements Factory<NotificationServiceProvider> {
  /**
   * Named contextProvider but typed to Application, which newInstance receives as its context
   * parameter.
   */
  private final Provider<Application> contextProvider;

  private final Provider<MobilekitConfiguration> configurationProvider;

  public NotificationServiceProvider_Factory(Provider<Application> contextProvider,
      Provider<MobilekitConfiguration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public NotificationServiceProvider get() {
    return newInstance(contextProvider.get(), configurationProvider.get());
  }

  public static NotificationServiceProvider_Factory create(Provider<Application> contextProvider,
      Provider<MobilekitConfiguration> configurationProvider) {
    return new NotificationServiceProvider_Factory(contextProvider, configurationProvider);
  }

  /**
   * Static path for callers that already hold both values and need no Provider.
   */
  public static NotificationServiceProvider newInstance(Application context,
      MobilekitConfiguration configuration) {
    return new NotificationServiceProvider(context, configuration);
  }
}
