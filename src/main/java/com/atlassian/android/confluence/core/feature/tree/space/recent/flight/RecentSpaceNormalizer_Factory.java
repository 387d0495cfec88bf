/*
 * Supplies RecentSpaceNormalizer instances, each built around the Site that the stored provider
 * returns when get() runs.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSpaceNormalizer_Factory implements Factory<RecentSpaceNormalizer> {
  private final Provider<Site> siteProvider;

  public RecentSpaceNormalizer_Factory(Provider<Site> siteProvider) {
    this.siteProvider = siteProvider;
  }

  @Override
  public RecentSpaceNormalizer get() {
    // The Site is read on each call, so normalizers built after the provider starts yielding a
    // different Site receive that Site.
    return newInstance(siteProvider.get());
  }

  public static RecentSpaceNormalizer_Factory create(Provider<Site> siteProvider) {
    return new RecentSpaceNormalizer_Factory(siteProvider);
  }

  public static RecentSpaceNormalizer newInstance(Site site) {
    return new RecentSpaceNormalizer(site);
  }
}
