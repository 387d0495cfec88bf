/*
 * Supplies DefaultContentMediaSessionCache instances backed by a PreferenceStore taken from an
 * injected provider. get resolves the store and passes it to newInstance, while create only wraps
 * the provider without resolving it.
 */
package com.atlassian.android.confluence.core.common.internal.media;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultContentMediaSessionCache_Factory implements Factory<DefaultContentMediaSessionCache> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DefaultContentMediaSessionCache_Factory(
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DefaultContentMediaSessionCache get() {
    // Nothing is cached here: every call resolves the store again and constructs a fresh cache
    // object.
    return newInstance(preferenceStoreProvider.get());
  }

  public static DefaultContentMediaSessionCache_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new DefaultContentMediaSessionCache_Factory(preferenceStoreProvider);
  }

  public static DefaultContentMediaSessionCache newInstance(PreferenceStore preferenceStore) {
    return new DefaultContentMediaSessionCache(preferenceStore);
  }
}
