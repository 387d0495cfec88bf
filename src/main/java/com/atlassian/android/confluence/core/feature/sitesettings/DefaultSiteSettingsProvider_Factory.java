/*
 * Creates DefaultSiteSettingsProvider objects from three dependencies: a
 * SiteLikeStatusApolloClient, a datakit PreferenceStore and a coroutine scope. Each get pulls one
 * value from every provider, in that order, and passes them to newInstance, which calls the
 * constructor. The factory holds only providers, so it adds no caching of its own. Two settings
 * providers share stored preferences or a scope only if the injected providers return the same
 * objects.
 */
package com.atlassian.android.confluence.core.feature.sitesettings;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultSiteSettingsProvider_Factory implements Factory<DefaultSiteSettingsProvider> {
  private final Provider<SiteLikeStatusApolloClient> siteLikeStatusApolloClientProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DefaultSiteSettingsProvider_Factory(
      Provider<SiteLikeStatusApolloClient> siteLikeStatusApolloClientProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<CoroutineScope> scopeProvider) {
    this.siteLikeStatusApolloClientProvider = siteLikeStatusApolloClientProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultSiteSettingsProvider get() {
    // Every call builds a separate settings provider, even when the three dependencies are
    // identical.
    return newInstance(siteLikeStatusApolloClientProvider.get(), preferenceStoreProvider.get(), scopeProvider.get());
  }

  public static DefaultSiteSettingsProvider_Factory create(
      Provider<SiteLikeStatusApolloClient> siteLikeStatusApolloClientProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<CoroutineScope> scopeProvider) {
    return new DefaultSiteSettingsProvider_Factory(siteLikeStatusApolloClientProvider, preferenceStoreProvider, scopeProvider);
  }

  public static DefaultSiteSettingsProvider newInstance(
      SiteLikeStatusApolloClient siteLikeStatusApolloClient, PreferenceStore preferenceStore,
      CoroutineScope scope) {
    return new DefaultSiteSettingsProvider(siteLikeStatusApolloClient, preferenceStore, scope);
  }
}
