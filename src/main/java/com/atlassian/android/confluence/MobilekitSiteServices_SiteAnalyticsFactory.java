/*
 * Supplies AtlassianUserTracking from MobilekitSiteServices.siteAnalytics().
 * MobilekitUserServices_UserAnalyticsFactory provides the same type from MobilekitUserServices, so
 * the two are told apart by the module they wrap, not by their return type.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitSiteServices_SiteAnalyticsFactory implements Factory<AtlassianUserTracking> {
  private final MobilekitSiteServices module;

  public MobilekitSiteServices_SiteAnalyticsFactory(MobilekitSiteServices module) {
    this.module = module;
  }

  @Override
  public AtlassianUserTracking get() {
    return siteAnalytics(module);
  }

  public static MobilekitSiteServices_SiteAnalyticsFactory create(MobilekitSiteServices module) {
    return new MobilekitSiteServices_SiteAnalyticsFactory(module);
  }

  public static AtlassianUserTracking siteAnalytics(MobilekitSiteServices instance) {
    // NullPointerException is thrown if siteAnalytics() returns null.
    return Preconditions.checkNotNullFromProvides(instance.siteAnalytics());
  }
}
