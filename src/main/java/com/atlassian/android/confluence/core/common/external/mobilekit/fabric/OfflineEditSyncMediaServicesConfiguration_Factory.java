/*
 * Constructs OfflineEditSyncMediaServicesConfiguration objects from an Android Context and an
 * AtlassianUserTracking instance. Both providers are resolved only when get is called, and their
 * values go through newInstance to the constructor. A fresh configuration object is created on
 * each get call.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import android.content.Context;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineEditSyncMediaServicesConfiguration_Factory implements Factory<OfflineEditSyncMediaServicesConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  public OfflineEditSyncMediaServicesConfiguration_Factory(Provider<Context> contextProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    this.contextProvider = contextProvider;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
  }

  @Override
  public OfflineEditSyncMediaServicesConfiguration get() {
    // The context provider is asked before the tracking provider. If the context provider throws,
    // tracking is never resolved and no configuration is built.
    return newInstance(contextProvider.get(), atlassianUserTrackingProvider.get());
  }

  public static OfflineEditSyncMediaServicesConfiguration_Factory create(
      Provider<Context> contextProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    return new OfflineEditSyncMediaServicesConfiguration_Factory(contextProvider, atlassianUserTrackingProvider);
  }

  public static OfflineEditSyncMediaServicesConfiguration newInstance(Context context,
      AtlassianUserTracking atlassianUserTracking) {
    return new OfflineEditSyncMediaServicesConfiguration(context, atlassianUserTracking);
  }
}
