/*
 * Builds PrefsOnboardingStore instances for Dagger from a PreferenceStore, a ConnieAccount and a
 * Site. get() resolves the three stored providers and passes them to newInstance, which calls the
 * constructor, and create() builds the factory.
 */
package com.atlassian.android.confluence.core.feature.onboarding.store;

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsOnboardingStore_Factory implements Factory<PrefsOnboardingStore> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ConnieAccount> accountProvider;

  private final Provider<Site> siteProvider;

  public PrefsOnboardingStore_Factory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ConnieAccount> accountProvider, Provider<Site> siteProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.accountProvider = accountProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public PrefsOnboardingStore get() {
    // Resolution happens on each call, so the store gets whatever account and site their providers
    // return at that moment, not values captured when the factory was built.
    return newInstance(preferenceStoreProvider.get(), accountProvider.get(), siteProvider.get());
  }

  public static PrefsOnboardingStore_Factory create(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ConnieAccount> accountProvider, Provider<Site> siteProvider) {
    return new PrefsOnboardingStore_Factory(preferenceStoreProvider, accountProvider, siteProvider);
  }

  /**
   * These are plain values in preference store, account, site order, although their names end in
   * Provider.
   */
  public static PrefsOnboardingStore newInstance(PreferenceStore preferenceStoreProvider,
      ConnieAccount accountProvider, Site siteProvider) {
    return new PrefsOnboardingStore(preferenceStoreProvider, accountProvider, siteProvider);
  }
}
