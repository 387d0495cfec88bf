/*
 * Dagger factory for DefaultInAppReviewPrefs: when get runs, it calls the constructor directly
 * with a PreferenceStore and the Application, each taken from its own provider.
 */
package com.atlassian.android.confluence.core.review.preferences;

import android.app.Application;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInAppReviewPrefs_Factory implements Factory<DefaultInAppReviewPrefs> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Application> contextProvider;

  public DefaultInAppReviewPrefs_Factory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Application> contextProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultInAppReviewPrefs get() {
    // Both providers are read on every call, so each get returns a newly constructed
    // DefaultInAppReviewPrefs.
    return newInstance(preferenceStoreProvider.get(), contextProvider.get());
  }

  public static DefaultInAppReviewPrefs_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider, Provider<Application> contextProvider) {
    return new DefaultInAppReviewPrefs_Factory(preferenceStoreProvider, contextProvider);
  }

  /**
   * Static path that builds the object from values the caller already holds, without using the
   * providers.
   */
  public static DefaultInAppReviewPrefs newInstance(PreferenceStore preferenceStore,
      Application context) {
    return new DefaultInAppReviewPrefs(preferenceStore, context);
  }
}
