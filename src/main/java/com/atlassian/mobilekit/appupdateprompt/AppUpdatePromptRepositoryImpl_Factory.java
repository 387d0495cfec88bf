/*
 * A Dagger factory that builds a new AppUpdatePromptRepositoryImpl around a PreferenceStore taken
 * from its provider each time get() runs.
 */
package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdatePromptRepositoryImpl_Factory implements Factory<AppUpdatePromptRepositoryImpl> {
  private final Provider<PreferenceStore> storeProvider;

  public AppUpdatePromptRepositoryImpl_Factory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AppUpdatePromptRepositoryImpl get() {
    return newInstance(storeProvider.get());
  }

  public static AppUpdatePromptRepositoryImpl_Factory create(
      Provider<PreferenceStore> storeProvider) {
    return new AppUpdatePromptRepositoryImpl_Factory(storeProvider);
  }

  /**
   * Calls the constructor directly with no null check. The result is a fresh object per call
   * unless something above this factory caches it.
   */
  public static AppUpdatePromptRepositoryImpl newInstance(PreferenceStore store) {
    return new AppUpdatePromptRepositoryImpl(store);
  }
}
