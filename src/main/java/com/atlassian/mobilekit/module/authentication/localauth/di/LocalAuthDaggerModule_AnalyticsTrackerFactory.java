/*
 * Exposes LocalAuthDaggerModule.analyticsTracker() as a Factory, calling the module afresh on
 * every get() with no caching of its own. create() only stores the module, so a null module fails
 * on the first get().
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_AnalyticsTrackerFactory implements Factory<AtlassianAnonymousTracking> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_AnalyticsTrackerFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public AtlassianAnonymousTracking get() {
    return analyticsTracker(module);
  }

  public static LocalAuthDaggerModule_AnalyticsTrackerFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_AnalyticsTrackerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so no null tracker is handed out.
   */
  public static AtlassianAnonymousTracking analyticsTracker(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.analyticsTracker());
  }
}
