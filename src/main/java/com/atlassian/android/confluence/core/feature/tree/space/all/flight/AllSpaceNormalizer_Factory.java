/*
 * Supplies AllSpaceNormalizer instances through the Factory interface: get asks the stored Site
 * provider for a Site on every call and hands it to newInstance, so each call yields a new
 * normalizer built around that Site.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllSpaceNormalizer_Factory implements Factory<AllSpaceNormalizer> {
  private final Provider<Site> siteProvider;

  public AllSpaceNormalizer_Factory(Provider<Site> siteProvider) {
    this.siteProvider = siteProvider;
  }

  @Override
  public AllSpaceNormalizer get() {
    return newInstance(siteProvider.get());
  }

  public static AllSpaceNormalizer_Factory create(Provider<Site> siteProvider) {
    return new AllSpaceNormalizer_Factory(siteProvider);
  }

  public static AllSpaceNormalizer newInstance(Site site) {
    return new AllSpaceNormalizer(site);
  }
}
