/*
 * Produces PushRegistrationPreferences objects backed by two stores: AppPrefs and a
 * PreferenceStore. The factory keeps providers for both, and each get() pulls values from them
 * before calling newInstance(). newInstance() constructs the preferences object directly and can
 * be used without any providers.
 */
package com.atlassian.android.confluence.core.push.provider;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrationPreferences_Factory implements Factory<PushRegistrationPreferences> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public PushRegistrationPreferences_Factory(Provider<AppPrefs> appPrefsProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public PushRegistrationPreferences get() {
    return newInstance(appPrefsProvider.get(), preferenceStoreProvider.get());
  }

  public static PushRegistrationPreferences_Factory create(
      Provider<AppPrefs> appPrefsProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    return new PushRegistrationPreferences_Factory(appPrefsProvider, preferenceStoreProvider);
  }

  /**
   * The arguments go appPrefs first, then preferenceStore, matching the
   * PushRegistrationPreferences constructor it calls.
   */
  public static PushRegistrationPreferences newInstance(AppPrefs appPrefs,
      PreferenceStore preferenceStore) {
    return new PushRegistrationPreferences(appPrefs, preferenceStore);
  }
}
