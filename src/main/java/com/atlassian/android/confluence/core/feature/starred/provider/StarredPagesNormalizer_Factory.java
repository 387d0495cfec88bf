/*
 * Builds a StarredPagesNormalizer for the Site returned by siteProvider. The Site is looked up on
 * every get() call, not at construction, so each normalizer receives whatever Site the provider
 * yields at that moment.
 */
package com.atlassian.android.confluence.core.feature.starred.provider;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredPagesNormalizer_Factory implements Factory<StarredPagesNormalizer> {
  private final Provider<Site> siteProvider;

  public StarredPagesNormalizer_Factory(Provider<Site> siteProvider) {
    this.siteProvider = siteProvider;
  }

  @Override
  public StarredPagesNormalizer get() {
    return newInstance(siteProvider.get());
  }

  public static StarredPagesNormalizer_Factory create(Provider<Site> siteProvider) {
    return new StarredPagesNormalizer_Factory(siteProvider);
  }

  /**
   * Takes a Site directly, for wiring without the provider.
   */
  public static StarredPagesNormalizer newInstance(Site site) {
    return new StarredPagesNormalizer(site);
  }
}
