/*
 * Supplies DefaultExternalCollaboratorsBannerCoordinator instances from a SiteConfig provider and
 * a PreferenceStore provider. get resolves both on each call, site config first, and passes them
 * to newInstance, which calls the constructor; create only wraps the two providers in a new
 * factory.
 */
package com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultExternalCollaboratorsBannerCoordinator_Factory implements Factory<DefaultExternalCollaboratorsBannerCoordinator> {
  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DefaultExternalCollaboratorsBannerCoordinator_Factory(
      Provider<SiteConfig> siteConfigProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.siteConfigProvider = siteConfigProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DefaultExternalCollaboratorsBannerCoordinator get() {
    // Because the providers are queried per call rather than once in the constructor, a
    // coordinator built later receives whatever SiteConfig and PreferenceStore the providers
    // return at that moment.
    return newInstance(siteConfigProvider.get(), preferenceStoreProvider.get());
  }

  public static DefaultExternalCollaboratorsBannerCoordinator_Factory create(
      Provider<SiteConfig> siteConfigProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new DefaultExternalCollaboratorsBannerCoordinator_Factory(siteConfigProvider, preferenceStoreProvider);
  }

  public static DefaultExternalCollaboratorsBannerCoordinator newInstance(SiteConfig siteConfig,
      PreferenceStore preferenceStore) {
    return new DefaultExternalCollaboratorsBannerCoordinator(siteConfig, preferenceStore);
  }
}
