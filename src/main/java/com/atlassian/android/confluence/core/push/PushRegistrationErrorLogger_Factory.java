/*
 * Supplies PushRegistrationErrorLogger instances for Dagger from a single PreferenceStore
 * provider. get() resolves the store and passes it to newInstance, which constructs a new logger
 * on every call.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrationErrorLogger_Factory implements Factory<PushRegistrationErrorLogger> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public PushRegistrationErrorLogger_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public PushRegistrationErrorLogger get() {
    // The store is fetched on each get(), not when the factory is constructed, so the provider
    // decides whether loggers share one store.
    return newInstance(preferenceStoreProvider.get());
  }

  public static PushRegistrationErrorLogger_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new PushRegistrationErrorLogger_Factory(preferenceStoreProvider);
  }

  public static PushRegistrationErrorLogger newInstance(PreferenceStore preferenceStore) {
    return new PushRegistrationErrorLogger(preferenceStore);
  }
}
