/*
 * Provides AtlassianUserTracking from MobilekitUserServices.userAnalytics(), as the counterpart of
 * MobilekitSiteServices_SiteAnalyticsFactory for MobilekitUserServices.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_UserAnalyticsFactory implements Factory<AtlassianUserTracking> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_UserAnalyticsFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public AtlassianUserTracking get() {
    // No value is held between calls, so each get() delegates to the module again.
    return userAnalytics(module);
  }

  public static MobilekitUserServices_UserAnalyticsFactory create(MobilekitUserServices module) {
    return new MobilekitUserServices_UserAnalyticsFactory(module);
  }

  public static AtlassianUserTracking userAnalytics(MobilekitUserServices instance) {
    // checkNotNullFromProvides throws NullPointerException if userAnalytics() returns null.
    return Preconditions.checkNotNullFromProvides(instance.userAnalytics());
  }
}
