/*
 * Creates OfflineEditsSyncDelegate objects from a boolean collab-edit flag and a
 * LoadingStateStore. Both come from injected providers that are read fresh on every get call.
 */
package com.atlassian.android.confluence.core.feature.viewpage;

import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineEditsSyncDelegate_Factory implements Factory<OfflineEditsSyncDelegate> {
  // Typed as Provider of boxed Boolean because a provider cannot return a primitive.
  private final Provider<Boolean> collabEditEnabledProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  public OfflineEditsSyncDelegate_Factory(Provider<Boolean> collabEditEnabledProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider) {
    this.collabEditEnabledProvider = collabEditEnabledProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
  }

  @Override
  public OfflineEditsSyncDelegate get() {
    // The Boolean from the first provider is auto-unboxed to match newInstance's boolean
    // parameter, so a null value would throw NullPointerException here.
    return newInstance(collabEditEnabledProvider.get(), loadingStateStoreProvider.get());
  }

  public static OfflineEditsSyncDelegate_Factory create(
      Provider<Boolean> collabEditEnabledProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider) {
    return new OfflineEditsSyncDelegate_Factory(collabEditEnabledProvider, loadingStateStoreProvider);
  }

  // Takes a primitive boolean, so direct callers cannot pass null for the flag.
  public static OfflineEditsSyncDelegate newInstance(boolean collabEditEnabled,
      LoadingStateStore loadingStateStore) {
    return new OfflineEditsSyncDelegate(collabEditEnabled, loadingStateStore);
  }
}
