/*
 * Supplies SpaceListMainNormalizer instances, each built around the Site that the stored provider
 * returns at the moment get() runs.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListMainNormalizer_Factory implements Factory<SpaceListMainNormalizer> {
  private final Provider<Site> siteProvider;

  public SpaceListMainNormalizer_Factory(Provider<Site> siteProvider) {
    this.siteProvider = siteProvider;
  }

  @Override
  public SpaceListMainNormalizer get() {
    // The Site is read on each call, so if the provider yields a different Site later, normalizers
    // built afterwards receive that Site.
    return newInstance(siteProvider.get());
  }

  public static SpaceListMainNormalizer_Factory create(Provider<Site> siteProvider) {
    return new SpaceListMainNormalizer_Factory(siteProvider);
  }

  public static SpaceListMainNormalizer newInstance(Site site) {
    return new SpaceListMainNormalizer(site);
  }
}
