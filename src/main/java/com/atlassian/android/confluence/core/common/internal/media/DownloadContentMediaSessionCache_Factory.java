/*
 * Supplies DownloadContentMediaSessionCache instances that wrap a PreferenceStore obtained from an
 * injected provider. create keeps the provider unresolved, and get resolves it and forwards the
 * store to newInstance for construction.
 */
package com.atlassian.android.confluence.core.common.internal.media;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadContentMediaSessionCache_Factory implements Factory<DownloadContentMediaSessionCache> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DownloadContentMediaSessionCache_Factory(
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DownloadContentMediaSessionCache get() {
    // The store is looked up afresh and a new cache object is built on every call. No instance is
    // kept between calls.
    return newInstance(preferenceStoreProvider.get());
  }

  public static DownloadContentMediaSessionCache_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new DownloadContentMediaSessionCache_Factory(preferenceStoreProvider);
  }

  public static DownloadContentMediaSessionCache newInstance(PreferenceStore preferenceStore) {
    return new DownloadContentMediaSessionCache(preferenceStore);
  }
}
