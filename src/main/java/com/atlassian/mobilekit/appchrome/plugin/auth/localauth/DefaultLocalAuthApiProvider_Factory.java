/*
 * Supplies DefaultLocalAuthApiProvider instances to dependency injection from the application,
 * anonymous analytics tracking, a MobilekitConfiguration and a DevicePolicyApi. The four are held
 * as javax.inject Providers and resolved only when get() is called. get() passes the values
 * through newInstance to the constructor in that order, and create() builds the same factory as
 * the public constructor.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth;

import android.app.Application;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLocalAuthApiProvider_Factory implements Factory<DefaultLocalAuthApiProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<MobilekitConfiguration> configProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DefaultLocalAuthApiProvider_Factory(Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<MobilekitConfiguration> configProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.applicationProvider = applicationProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.configProvider = configProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DefaultLocalAuthApiProvider get() {
    // The providers are resolved on every call, in argument order, and a new
    // DefaultLocalAuthApiProvider is returned each time.
    return newInstance(applicationProvider.get(), anonymousTrackingProvider.get(), configProvider.get(), devicePolicyApiProvider.get());
  }

  public static DefaultLocalAuthApiProvider_Factory create(
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<MobilekitConfiguration> configProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DefaultLocalAuthApiProvider_Factory(applicationProvider, anonymousTrackingProvider, configProvider, devicePolicyApiProvider);
  }

  public static DefaultLocalAuthApiProvider newInstance(Application application,
      AtlassianAnonymousTracking anonymousTracking, MobilekitConfiguration config,
      DevicePolicyApi devicePolicyApi) {
    return new DefaultLocalAuthApiProvider(application, anonymousTracking, config, devicePolicyApi);
  }
}
