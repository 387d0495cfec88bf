/*
 * Provides AtlassianAnonymousTracking by calling anonymousAnalytics on the
 * MobilekitApplicationServices module kept in the final field. The static create method and the
 * public constructor build the factory the same way, and get then delegates to the static
 * anonymousAnalytics.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AnonymousAnalyticsFactory implements Factory<AtlassianAnonymousTracking> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AnonymousAnalyticsFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public AtlassianAnonymousTracking get() {
    return anonymousAnalytics(module);
  }

  public static MobilekitApplicationServices_AnonymousAnalyticsFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AnonymousAnalyticsFactory(module);
  }

  public static AtlassianAnonymousTracking anonymousAnalytics(MobilekitApplicationServices instance) {
    // A null return from the module ends in a NullPointerException at this check.
    return Preconditions.checkNotNullFromProvides(instance.anonymousAnalytics());
  }
}
