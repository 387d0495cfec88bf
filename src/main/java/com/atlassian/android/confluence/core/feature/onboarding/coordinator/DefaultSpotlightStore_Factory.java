/*
 * Builds DefaultSpotlightStore objects for Dagger from a PreferenceStore Provider: create wraps
 * the provider, and get reads it and passes the value to newInstance.
 */
package com.atlassian.android.confluence.core.feature.onboarding.coordinator;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory providing injection parameters to [DefaultSpotlightStore].
 */
public final class DefaultSpotlightStore_Factory implements Factory<DefaultSpotlightStore> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DefaultSpotlightStore_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DefaultSpotlightStore get() {
    // A new store is constructed on every call; only the PreferenceStore it wraps depends on what
    // the provider returns.
    return newInstance(preferenceStoreProvider.get());
  }

  public static DefaultSpotlightStore_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new DefaultSpotlightStore_Factory(preferenceStoreProvider);
  }

  public static DefaultSpotlightStore newInstance(PreferenceStore preferenceStore) {
    return new DefaultSpotlightStore(preferenceStore);
  }
}
