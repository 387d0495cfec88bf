/*
 * Dagger factory that builds DefaultAppPrefs from a PreferenceStore provider. get resolves the
 * provider and constructs a new DefaultAppPrefs on every call. The static create and newInstance
 * methods let generated components build the factory or the object directly.
 */
package com.atlassian.android.confluence.core.common.internal.preferences;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppPrefs_Factory implements Factory<DefaultAppPrefs> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DefaultAppPrefs_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DefaultAppPrefs get() {
    return newInstance(preferenceStoreProvider.get());
  }

  public static DefaultAppPrefs_Factory create(Provider<PreferenceStore> preferenceStoreProvider) {
    return new DefaultAppPrefs_Factory(preferenceStoreProvider);
  }

  public static DefaultAppPrefs newInstance(PreferenceStore preferenceStore) {
    return new DefaultAppPrefs(preferenceStore);
  }
}
