/*
 * Assembles a DefaultNotificationSettingsProvider for dependency injection from five
 * collaborators: a group-change tracker, the REST settings client, the signed-in account provider,
 * a preference store and the current site. The container calls create once with one Provider per
 * collaborator. Each get then pulls a value from every provider and passes them in that fixed
 * order to newInstance, which runs the provider's constructor.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.RestNotificationSettingsClient;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNotificationSettingsProvider_Factory implements Factory<DefaultNotificationSettingsProvider> {
  /**
   * Providers are held instead of values, so each lookup waits until get runs and follows whatever
   * scope the container gave that binding.
   */
  private final Provider<NotificationGroupChangeTracker> groupTypeChangeTrackerProvider;

  private final Provider<RestNotificationSettingsClient> restClientProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Site> siteProvider;

  public DefaultNotificationSettingsProvider_Factory(
      Provider<NotificationGroupChangeTracker> groupTypeChangeTrackerProvider,
      Provider<RestNotificationSettingsClient> restClientProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<Site> siteProvider) {
    this.groupTypeChangeTrackerProvider = groupTypeChangeTrackerProvider;
    this.restClientProvider = restClientProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public DefaultNotificationSettingsProvider get() {
    // Each call asks all five providers again and constructs a new
    // DefaultNotificationSettingsProvider, even when some collaborators are shared single
    // instances.
    return newInstance(groupTypeChangeTrackerProvider.get(), restClientProvider.get(), signedInAuthAccountProvider.get(), preferenceStoreProvider.get(), siteProvider.get());
  }

  /**
   * Only stores the five providers; no collaborator is resolved until get is called.
   */
  public static DefaultNotificationSettingsProvider_Factory create(
      Provider<NotificationGroupChangeTracker> groupTypeChangeTrackerProvider,
      Provider<RestNotificationSettingsClient> restClientProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<Site> siteProvider) {
    return new DefaultNotificationSettingsProvider_Factory(groupTypeChangeTrackerProvider, restClientProvider, signedInAuthAccountProvider, preferenceStoreProvider, siteProvider);
  }

  /**
   * Lets code outside the container build the provider from ready instances, skipping the Provider
   * lookups.
   */
  public static DefaultNotificationSettingsProvider newInstance(
      NotificationGroupChangeTracker groupTypeChangeTracker, RestNotificationSettingsClient restClient,
      SignedInAuthAccountProvider signedInAuthAccountProvider, PreferenceStore preferenceStore,
      Site site) {
    return new DefaultNotificationSettingsProvider(groupTypeChangeTracker, restClient, signedInAuthAccountProvider, preferenceStore, site);
  }
}
