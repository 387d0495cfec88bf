/*
 * Builds DevicePolicyCoreModuleApiProvider objects for Dagger. It pulls an Application, anonymous
 * tracking and Mobilekit configuration from three providers and passes them through newInstance to
 * the constructor. Each get resolves the providers anew and returns a new object, since nothing is
 * cached here.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.policy;

import android.app.Application;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePolicyCoreModuleApiProvider_Factory implements Factory<DevicePolicyCoreModuleApiProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<MobilekitConfiguration> configProvider;

  /**
   * Only stores the providers. Resolution waits until get is called.
   */
  public DevicePolicyCoreModuleApiProvider_Factory(Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<MobilekitConfiguration> configProvider) {
    this.applicationProvider = applicationProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DevicePolicyCoreModuleApiProvider get() {
    // Arguments are resolved in the order application, tracking, config. The result comes straight
    // from a constructor, so it is never null and needs no null check.
    return newInstance(applicationProvider.get(), anonymousTrackingProvider.get(), configProvider.get());
  }

  public static DevicePolicyCoreModuleApiProvider_Factory create(
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<MobilekitConfiguration> configProvider) {
    return new DevicePolicyCoreModuleApiProvider_Factory(applicationProvider, anonymousTrackingProvider, configProvider);
  }

  /**
   * Lets callers that already hold the three values build an instance directly, without going
   * through providers.
   */
  public static DevicePolicyCoreModuleApiProvider newInstance(Application application,
      AtlassianAnonymousTracking anonymousTracking, MobilekitConfiguration config) {
    return new DevicePolicyCoreModuleApiProvider(application, anonymousTracking, config);
  }
}
