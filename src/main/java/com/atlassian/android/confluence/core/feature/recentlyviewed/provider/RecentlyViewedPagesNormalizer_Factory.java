/*
 * Supplies RecentlyViewedPagesNormalizer objects to Dagger. Each get() reads a Site from the
 * stored provider and hands it to newInstance, which calls the normalizer's constructor.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedPagesNormalizer_Factory implements Factory<RecentlyViewedPagesNormalizer> {
  private final Provider<Site> siteProvider;

  public RecentlyViewedPagesNormalizer_Factory(Provider<Site> siteProvider) {
    this.siteProvider = siteProvider;
  }

  @Override
  public RecentlyViewedPagesNormalizer get() {
    return newInstance(siteProvider.get());
  }

  /**
   * Only wraps the given provider, so no Site is read until get() runs.
   */
  public static RecentlyViewedPagesNormalizer_Factory create(Provider<Site> siteProvider) {
    return new RecentlyViewedPagesNormalizer_Factory(siteProvider);
  }

  public static RecentlyViewedPagesNormalizer newInstance(Site site) {
    return new RecentlyViewedPagesNormalizer(site);
  }
}
