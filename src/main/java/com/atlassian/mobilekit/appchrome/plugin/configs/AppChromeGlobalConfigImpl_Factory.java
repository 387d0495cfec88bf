/*
 * Creates AppChromeGlobalConfigImpl for Dagger from a single FeatureFlagClient provider. Every get
 * fetches the client and constructs a new config object.
 */
package com.atlassian.mobilekit.appchrome.plugin.configs;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppChromeGlobalConfigImpl_Factory implements Factory<AppChromeGlobalConfigImpl> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public AppChromeGlobalConfigImpl_Factory(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public AppChromeGlobalConfigImpl get() {
    // The provider is queried on each call, so the new config is built from whatever client the
    // provider returns at that moment.
    return newInstance(featureFlagClientProvider.get());
  }

  public static AppChromeGlobalConfigImpl_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new AppChromeGlobalConfigImpl_Factory(featureFlagClientProvider);
  }

  /**
   * Direct construction path for callers already holding a FeatureFlagClient.
   */
  public static AppChromeGlobalConfigImpl newInstance(FeatureFlagClient featureFlagClient) {
    return new AppChromeGlobalConfigImpl(featureFlagClient);
  }
}
