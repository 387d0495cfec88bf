/*
 * Builds the site-level AtlassianUserTracking for Dagger. get() pulls an
 * AtlassianSiteAnalyticsProvider from its Provider and passes it to SiteModule.siteAnalytics().
 * The static siteAnalytics method holds that call, so it can also be used with an analytics
 * provider that has already been obtained. create() just pairs the module with the Provider.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.analytics.AtlassianSiteAnalyticsProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SiteModule_SiteAnalyticsFactory implements Factory<AtlassianUserTracking> {
  private final SiteModule module;

  private final Provider<AtlassianSiteAnalyticsProvider> siteAnalyticsProvider;

  public SiteModule_SiteAnalyticsFactory(SiteModule module,
      Provider<AtlassianSiteAnalyticsProvider> siteAnalyticsProvider) {
    this.module = module;
    this.siteAnalyticsProvider = siteAnalyticsProvider;
  }

  @Override
  public AtlassianUserTracking get() {
    // The Provider is asked on every call, so whether the same analytics provider comes back
    // depends on that Provider's own scoping.
    return siteAnalytics(module, siteAnalyticsProvider.get());
  }

  public static SiteModule_SiteAnalyticsFactory create(SiteModule module,
      Provider<AtlassianSiteAnalyticsProvider> siteAnalyticsProvider) {
    return new SiteModule_SiteAnalyticsFactory(module, siteAnalyticsProvider);
  }

  public static AtlassianUserTracking siteAnalytics(SiteModule instance,
      AtlassianSiteAnalyticsProvider siteAnalyticsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.siteAnalytics(siteAnalyticsProvider));
  }
}
