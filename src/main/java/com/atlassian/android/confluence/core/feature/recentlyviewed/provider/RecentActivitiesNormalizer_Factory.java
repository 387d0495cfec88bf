/*
 * Creates RecentActivitiesNormalizer objects for Dagger by pairing a
 * PageOverviewUserFieldsResolver with the current Site. Each get asks both providers for a value
 * and passes them to newInstance, so every call yields a new normalizer. create and the
 * constructor produce equivalent factories. newInstance skips the providers entirely when a
 * resolver and site are already at hand.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentActivitiesNormalizer_Factory implements Factory<RecentActivitiesNormalizer> {
  private final Provider<PageOverviewUserFieldsResolver> userFieldsResolverProvider;

  private final Provider<Site> siteProvider;

  public RecentActivitiesNormalizer_Factory(
      Provider<PageOverviewUserFieldsResolver> userFieldsResolverProvider, Provider<Site> siteProvider) {
    this.userFieldsResolverProvider = userFieldsResolverProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public RecentActivitiesNormalizer get() {
    // The resolver comes first and the site second, matching the normalizer's constructor.
    return newInstance(userFieldsResolverProvider.get(), siteProvider.get());
  }

  public static RecentActivitiesNormalizer_Factory create(
      Provider<PageOverviewUserFieldsResolver> userFieldsResolverProvider, Provider<Site> siteProvider) {
    return new RecentActivitiesNormalizer_Factory(userFieldsResolverProvider, siteProvider);
  }

  public static RecentActivitiesNormalizer newInstance(PageOverviewUserFieldsResolver userFieldsResolver,
      Site site) {
    return new RecentActivitiesNormalizer(userFieldsResolver, site);
  }
}
