/*
 * Supplies the AtlassianAnalyticsTracking binding by delegating to analytics on the
 * MobilekitApplicationServices module captured at construction. get and the static analytics
 * helper share that path.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AnalyticsFactory implements Factory<AtlassianAnalyticsTracking> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AnalyticsFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public AtlassianAnalyticsTracking get() {
    return analytics(module);
  }

  public static MobilekitApplicationServices_AnalyticsFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AnalyticsFactory(module);
  }

  public static AtlassianAnalyticsTracking analytics(MobilekitApplicationServices instance) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException if
    // the module method returned null, so a missing tracker fails here rather than in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.analytics());
  }
}
