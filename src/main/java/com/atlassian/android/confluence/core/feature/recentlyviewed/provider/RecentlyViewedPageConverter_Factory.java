/*
 * Produces RecentlyViewedPageConverter objects, each built around whatever SiteConfig the injected
 * provider returns at the moment get is called.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedPageConverter_Factory implements Factory<RecentlyViewedPageConverter> {
  private final Provider<SiteConfig> siteConfigProvider;

  public RecentlyViewedPageConverter_Factory(Provider<SiteConfig> siteConfigProvider) {
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public RecentlyViewedPageConverter get() {
    // A new converter is made on every call, and the factory keeps no reference to it.
    return newInstance(siteConfigProvider.get());
  }

  public static RecentlyViewedPageConverter_Factory create(Provider<SiteConfig> siteConfigProvider) {
    return new RecentlyViewedPageConverter_Factory(siteConfigProvider);
  }

  public static RecentlyViewedPageConverter newInstance(SiteConfig siteConfig) {
    return new RecentlyViewedPageConverter(siteConfig);
  }
}
